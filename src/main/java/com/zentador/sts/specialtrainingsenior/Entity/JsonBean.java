package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities, each city with its areas.
 */
public class JsonBean implements Serializable {
    private String Name;
    private List<CityListBean> CityList;

    /** The picker's first column shows each province by this. */
    @Override
    public String toString() {
        return Name;
    }

    public List<CityListBean> getCityList() {
        return CityList;
    }

    public static class CityListBean implements Serializable {
        private String Name;
        private List<String> Area;

        public String getName() {
            return Name;
        }

        public List<String> getArea() {
            return Area;
        }
    }
}
