package com.sun.zhaobingmm.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.sun.zhaobingmm.view.WheelItemBase;

/**
 * One administrative division (province, city or district) as stored in CITY_DB and sent by the
 * server; pid is the id of the parent division.
 */
public class CityBean implements WheelItemBase, Parcelable {
    public static final String TAG = "CityBean";

    private String id;
    private String divisionName;
    private String divisionNameJp;
    /**
     * "1" province, "2" city, "3" district.
     */
    private String divisionType;
    private String divisionIndex;
    private String pid;
    /**
     * Index letter (A-Z) for the city list; not stored in the database.
     */
    private String sortLetters;

    public CityBean() {
    }

    /**
     * The city list returns the chosen city under "SELECTCITY", read back with getParcelableExtra.
     */
    protected CityBean(Parcel in) {
        id = in.readString();
        divisionName = in.readString();
        divisionNameJp = in.readString();
        divisionType = in.readString();
        divisionIndex = in.readString();
        pid = in.readString();
        sortLetters = in.readString();
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(divisionName);
        dest.writeString(divisionNameJp);
        dest.writeString(divisionType);
        dest.writeString(divisionIndex);
        dest.writeString(pid);
        dest.writeString(sortLetters);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getDivisionNameJp() {
        return divisionNameJp;
    }

    public void setDivisionNameJp(String divisionNameJp) {
        this.divisionNameJp = divisionNameJp;
    }

    public String getDivisionType() {
        return divisionType;
    }

    public void setDivisionType(String divisionType) {
        this.divisionType = divisionType;
    }

    public String getDivisionIndex() {
        return divisionIndex;
    }

    public void setDivisionIndex(String divisionIndex) {
        this.divisionIndex = divisionIndex;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Label used by WheelItemBase views.
     */
    @Override
    public String getName() {
        return divisionName;
    }

    /**
     * MaterialDialog lists (SelectCity) show each item's toString.
     */
    @Override
    public String toString() {
        return divisionName;
    }
}
