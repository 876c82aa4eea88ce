/*
 * Describes one selectable difficulty level with an id, a name and a check flag. Callers toggle
 * the flag through setCheck to mark the chosen level; it starts false.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;

public class DifficultyBean implements Serializable {
    private String LevelId;
    private String LevelName;
    private boolean check;

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String LevelId) {
        this.LevelId = LevelId;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
