/*
 * Carries the option lists for a custom job form, namely job templates, salary ranges, educations
 * and incentives, plus a completion flag, and passes them through an Android Parcel. Each list
 * holds PostJobParameterBean items and is parceled through that type's CREATOR.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 
* 描述：定制就业参数 <br>
 */
public class CustomJobParamsInfo implements Parcelable {

	/**
	 * cpCompleteStatus is written to the parcel after the four lists and may be null.
	 */
	private Integer cpCompleteStatus;
	private List<PostJobParameterBean> jobTempletes;
	private List<PostJobParameterBean> salaryRanges;
	private List<PostJobParameterBean> educations;
	private List<PostJobParameterBean> entices;

	public CustomJobParamsInfo() {
		super();
	}

	/**
	 * Reads the four lists in the same order writeToParcel writes them. A list written as null
	 * comes back null, not empty.
	 */
	protected CustomJobParamsInfo(Parcel in) {
		jobTempletes = in.createTypedArrayList(PostJobParameterBean.CREATOR);
		salaryRanges = in.createTypedArrayList(PostJobParameterBean.CREATOR);
		educations = in.createTypedArrayList(PostJobParameterBean.CREATOR);
		entices = in.createTypedArrayList(PostJobParameterBean.CREATOR);
		// readValue stores a type tag with the value, so a null Integer survives the round trip,
		// which a plain readInt would not allow.
		cpCompleteStatus = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	public static final Creator<CustomJobParamsInfo> CREATOR = new Creator<CustomJobParamsInfo>() {
		@Override
		public CustomJobParamsInfo createFromParcel(Parcel in) {
			return new CustomJobParamsInfo(in);
		}

		@Override
		public CustomJobParamsInfo[] newArray(int size) {
			return new CustomJobParamsInfo[size];
		}
	};

	public Integer getCpCompleteStatus() {
		return cpCompleteStatus;
	}

	public void setCpCompleteStatus(Integer cpCompleteStatus) {
		this.cpCompleteStatus = cpCompleteStatus;
	}

	/**
	 * Returns the stored list itself, so a caller's edits change this object's data.
	 */
	public List<PostJobParameterBean> getJobTempletes() {
		return jobTempletes;
	}

	public void setJobTempletes(List<PostJobParameterBean> jobTempletes) {
		this.jobTempletes = jobTempletes;
	}

	public List<PostJobParameterBean> getSalaryRanges() {
		return salaryRanges;
	}

	public void setSalaryRanges(List<PostJobParameterBean> salaryRanges) {
		this.salaryRanges = salaryRanges;
	}

	public List<PostJobParameterBean> getEducations() {
		return educations;
	}

	public void setEducations(List<PostJobParameterBean> educations) {
		this.educations = educations;
	}

	public List<PostJobParameterBean> getEntices() {
		return entices;
	}

	public void setEntices(List<PostJobParameterBean> entices) {
		this.entices = entices;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the Parcel constructor; swapping two lines would, for example, put
		// salary ranges into jobTempletes.
		dest.writeTypedList(jobTempletes);
		dest.writeTypedList(salaryRanges);
		dest.writeTypedList(educations);
		dest.writeTypedList(entices);
		dest.writeValue(cpCompleteStatus);
	}

}
