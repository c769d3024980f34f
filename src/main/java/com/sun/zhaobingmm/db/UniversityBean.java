/*
 * Holds one university row read from UNIVERSITY_DB: an id, an area id, the name and three location
 * levels. Both interface methods return univercityName, so the same text shows in WheelItemBase
 * lists and in pickers that read IPickerViewData.
 */
package com.sun.zhaobingmm.db;

import com.contrarywind.interfaces.IPickerViewData;
import com.sun.zhaobingmm.view.WheelItemBase;

public class UniversityBean implements WheelItemBase,IPickerViewData {
    private String id;
    private String areaId;
    private String univercityName;
    private String universityPlace;
    private String universityCity;
    private String universityCounty;


    public static final String TAG = "UniversityBean";

    /**
     * queryCursor creates an empty bean with this constructor, then fills each field through the
     * setters.
     */
    public UniversityBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getUnivercityName() {
        return univercityName;
    }

    public void setUnivercityName(String univercityName) {
        this.univercityName = univercityName;
    }

    public String getUniversityPlace() {
        return universityPlace;
    }

    public void setUniversityPlace(String universityPlace) {
        this.universityPlace = universityPlace;
    }

    public String getUniversityCity() {
        return universityCity;
    }

    public void setUniversityCity(String universityCity) {
        this.universityCity = universityCity;
    }

    public String getUniversityCounty() {
        return universityCounty;
    }

    public void setUniversityCounty(String universityCounty) {
        this.universityCounty = universityCounty;
    }

    @Override
    public String getName() {
        return univercityName;
    }


    @Override
    public String getPickerViewText() {
        return univercityName;
    }
}
