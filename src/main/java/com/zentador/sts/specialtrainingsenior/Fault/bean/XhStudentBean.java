/*
 * Lists student rows under a Success flag. Each row has a name, an avatar string, the name of a
 * weak item core and a float reach value.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class XhStudentBean implements Serializable {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String Name;
        private String Avatar;
        private String WeakItemCoreName;
        /**
         * No range is enforced here; an unset reach reads as 0.0f.
         */
        private float Reach;

        public String getName() {
            return Name;
        }

        public String getAvatar() {
            return Avatar;
        }

        public String getWeakItemCoreName() {
            return WeakItemCoreName;
        }

        public float getReach() {
            return Reach;
        }
    }
}
