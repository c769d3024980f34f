/*
 * Extends the job summary type with detail fields and passes those fields through an Android
 * Parcel. The three jr groups each carry the same five counters, followed by location, education,
 * incentive, status, template and salary fields, all stored as Strings. writeToParcel writes
 * thirty Strings in declaration order, and the Parcel constructor reads them back in that same
 * order. CREATOR, also returned by getCREATOR, delegates to that constructor. Only the fields
 * declared in this class go through the parcel; the parent's state is neither written nor read by
 * this code.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomJobDetailInfo extends CustomJobsInfo implements Parcelable {
    /**
     * Three groups of five follow, for jr1, jr2 and jr3: an id, a Sj count, a Px count and a
     * finish value for each count. All are independent Strings, so nothing here keeps a finish
     * value at or below its matching count.
     */
    private String jr1Id;
    private String jr1SjNum;
    private String jr1PxNum;
    private String finishJr1SjNum;
    private String finishJr1PxNum;
    private String jr2Id;
    private String jr2SjNum;
    private String jr2PxNum;
    private String finishJr2SjNum;
    private String finishJr2PxNum;
    private String jr3Id;
    private String jr3SjNum;
    private String jr3PxNum;
    private String finishJr3SjNum;
    private String finishJr3PxNum;
    /**
     * cityId, educationId, jtId and salaryRangeId are kept as raw ids. jobTypeName and jtName are
     * stored separately, and no code here checks that a name matches its id.
     */
    private String cityId;
    private String personNum;
    private String jobTypeName;
    private String educationId;
    /**
     * Five fixed slots rather than a list: a sixth value has no place, and each slot is parceled
     * and accessed on its own.
     */
    private String entice1;
    private String entice2;
    private String entice3;
    private String entice4;
    private String entice5;
    /**
     * Status values are kept as text, so comparisons must use string equality rather than numeric
     * checks.
     */
    private String collectStatus;
    private String enrollStatus;
    private String jtId;
    private String jtName;
    private String salaryRangeId;
    private String errandsSum; // 分裂定制数

    /**
     * Returns the same object as the public CREATOR field; both refer to the one instance created
     * when the class is initialized.
     */
    public static Creator<CustomJobDetailInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android looks this field up by name to rebuild instances; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<CustomJobDetailInfo> CREATOR = new Creator<CustomJobDetailInfo>() {
        @Override
        public CustomJobDetailInfo createFromParcel(Parcel in) {
            return new CustomJobDetailInfo(in);
        }

        @Override
        public CustomJobDetailInfo[] newArray(int size) {
            return new CustomJobDetailInfo[size];
        }
    };

    /**
     * The implicit super() call runs the parent's no-argument constructor first; then thirty
     * Strings are read in the order writeToParcel writes them. For example, the sixth read fills
     * jr2Id and the thirtieth fills errandsSum. Inserting a field in one method but not at the
     * same spot in the other shifts every later value by one.
     */
    protected CustomJobDetailInfo(Parcel in) {
        jr1Id = in.readString();
        jr1SjNum = in.readString();
        jr1PxNum = in.readString();
        finishJr1SjNum = in.readString();
        finishJr1PxNum = in.readString();
        jr2Id = in.readString();
        jr2SjNum = in.readString();
        jr2PxNum = in.readString();
        finishJr2SjNum = in.readString();
        finishJr2PxNum = in.readString();
        jr3Id = in.readString();
        jr3SjNum = in.readString();
        jr3PxNum = in.readString();
        finishJr3SjNum = in.readString();
        finishJr3PxNum = in.readString();
        // The fifteen jr values come first, so cityId is the sixteenth String in the parcel.
        cityId = in.readString();
        personNum = in.readString();
        jobTypeName = in.readString();
        educationId = in.readString();
        entice1 = in.readString();
        entice2 = in.readString();
        entice3 = in.readString();
        entice4 = in.readString();
        entice5 = in.readString();
        collectStatus = in.readString();
        enrollStatus = in.readString();
        jtId = in.readString();
        jtName = in.readString();
        salaryRangeId = in.readString();
        errandsSum = in.readString();
    }

    /**
     * Leaves every field declared here null, for building an instance through setters instead of
     * from a parcel.
     */
    public CustomJobDetailInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jr1Id);
        dest.writeString(jr1SjNum);
        dest.writeString(jr1PxNum);
        dest.writeString(finishJr1SjNum);
        dest.writeString(finishJr1PxNum);
        dest.writeString(jr2Id);
        dest.writeString(jr2SjNum);
        dest.writeString(jr2PxNum);
        dest.writeString(finishJr2SjNum);
        dest.writeString(finishJr2PxNum);
        dest.writeString(jr3Id);
        dest.writeString(jr3SjNum);
        dest.writeString(jr3PxNum);
        dest.writeString(finishJr3SjNum);
        dest.writeString(finishJr3PxNum);
        dest.writeString(cityId);
        dest.writeString(personNum);
        dest.writeString(jobTypeName);
        dest.writeString(educationId);
        dest.writeString(entice1);
        dest.writeString(entice2);
        dest.writeString(entice3);
        dest.writeString(entice4);
        dest.writeString(entice5);
        dest.writeString(collectStatus);
        dest.writeString(enrollStatus);
        dest.writeString(jtId);
        dest.writeString(jtName);
        dest.writeString(salaryRangeId);
        dest.writeString(errandsSum);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Accessors only store and return values, with no trimming, parsing or null checks.
     */
    public String getJr1Id() {
        return jr1Id;
    }

    public void setJr1Id(String jr1Id) {
        this.jr1Id = jr1Id;
    }

    public String getJr1SjNum() {
        return jr1SjNum;
    }

    public void setJr1SjNum(String jr1SjNum) {
        this.jr1SjNum = jr1SjNum;
    }

    public String getJr1PxNum() {
        return jr1PxNum;
    }

    public void setJr1PxNum(String jr1PxNum) {
        this.jr1PxNum = jr1PxNum;
    }

    public String getFinishJr1SjNum() {
        return finishJr1SjNum;
    }

    public void setFinishJr1SjNum(String finishJr1SjNum) {
        this.finishJr1SjNum = finishJr1SjNum;
    }

    public String getFinishJr1PxNum() {
        return finishJr1PxNum;
    }

    public void setFinishJr1PxNum(String finishJr1PxNum) {
        this.finishJr1PxNum = finishJr1PxNum;
    }

    public String getJr2Id() {
        return jr2Id;
    }

    public void setJr2Id(String jr2Id) {
        this.jr2Id = jr2Id;
    }

    public String getJr2SjNum() {
        return jr2SjNum;
    }

    public void setJr2SjNum(String jr2SjNum) {
        this.jr2SjNum = jr2SjNum;
    }

    public String getJr2PxNum() {
        return jr2PxNum;
    }

    public void setJr2PxNum(String jr2PxNum) {
        this.jr2PxNum = jr2PxNum;
    }

    public String getFinishJr2SjNum() {
        return finishJr2SjNum;
    }

    public void setFinishJr2SjNum(String finishJr2SjNum) {
        this.finishJr2SjNum = finishJr2SjNum;
    }

    public String getFinishJr2PxNum() {
        return finishJr2PxNum;
    }

    public void setFinishJr2PxNum(String finishJr2PxNum) {
        this.finishJr2PxNum = finishJr2PxNum;
    }

    public String getJr3Id() {
        return jr3Id;
    }

    public void setJr3Id(String jr3Id) {
        this.jr3Id = jr3Id;
    }

    public String getJr3SjNum() {
        return jr3SjNum;
    }

    public void setJr3SjNum(String jr3SjNum) {
        this.jr3SjNum = jr3SjNum;
    }

    public String getJr3PxNum() {
        return jr3PxNum;
    }

    public void setJr3PxNum(String jr3PxNum) {
        this.jr3PxNum = jr3PxNum;
    }

    public String getFinishJr3SjNum() {
        return finishJr3SjNum;
    }

    public void setFinishJr3SjNum(String finishJr3SjNum) {
        this.finishJr3SjNum = finishJr3SjNum;
    }

    public String getFinishJr3PxNum() {
        return finishJr3PxNum;
    }

    public void setFinishJr3PxNum(String finishJr3PxNum) {
        this.finishJr3PxNum = finishJr3PxNum;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getEntice1() {
        return entice1;
    }

    public void setEntice1(String entice1) {
        this.entice1 = entice1;
    }

    public String getEntice2() {
        return entice2;
    }

    public void setEntice2(String entice2) {
        this.entice2 = entice2;
    }

    public String getEntice3() {
        return entice3;
    }

    public void setEntice3(String entice3) {
        this.entice3 = entice3;
    }

    public String getEntice4() {
        return entice4;
    }

    public void setEntice4(String entice4) {
        this.entice4 = entice4;
    }

    public String getEntice5() {
        return entice5;
    }

    public void setEntice5(String entice5) {
        this.entice5 = entice5;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public String getJtId() {
        return jtId;
    }

    public void setJtId(String jtId) {
        this.jtId = jtId;
    }

    public String getJtName() {
        return jtName;
    }

    public void setJtName(String jtName) {
        this.jtName = jtName;
    }

    public String getSalaryRangeId() {
        return salaryRangeId;
    }

    public void setSalaryRangeId(String salaryRangeId) {
        this.salaryRangeId = salaryRangeId;
    }

    /**
     * Returns the raw text; callers must parse it before doing arithmetic, and a null or empty
     * value fails to parse.
     */
    public String getErrandsSum() {
        return errandsSum;
    }

    public void setErrandsSum(String errandsSum) {
        this.errandsSum = errandsSum;
    }
}
