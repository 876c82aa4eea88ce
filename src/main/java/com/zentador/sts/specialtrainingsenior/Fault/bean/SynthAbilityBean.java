/*
 * Holds ability rows under a Success flag. It is shaped like QuAbilityBean, but has AreaAccuracy
 * in place of Accuracy and adds AreaItemCount next to it. All values are read-only here and stay
 * at their defaults unless filled from outside.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class SynthAbilityBean implements Serializable {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private int Id;
        private String CName;
        private float AreaAccuracy;
        /**
         * An int count kept beside a float accuracy. Nothing in this class ties AreaAccuracy to
         * this count.
         */
        private int AreaItemCount;
        private float CityAccuracy;
        private float SchoolAccuracy;
        private float ClassAccuracy;

        public int getId() {
            return Id;
        }

        public String getCName() {
            return CName;
        }

        public float getAreaAccuracy() {
            return AreaAccuracy;
        }

        public int getAreaItemCount() {
            return AreaItemCount;
        }

        public float getCityAccuracy() {
            return CityAccuracy;
        }

        public float getSchoolAccuracy() {
            return SchoolAccuracy;
        }

        public float getClassAccuracy() {
            return ClassAccuracy;
        }
    }
}
