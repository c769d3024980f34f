/*
 * Vertical list of rows of toggle labels, three per row, built from PostJobParameterBean items.
 * Checking a label adds the bean's id to labelList, and unchecking removes it. Each row is a
 * horizontal LinearLayout with CheckBoxes at child indexes 0, 2 and 4, each followed by a weighted
 * Space. addPostView fills the first hidden CheckBox of the last row and starts a new row when all
 * three are in use.
 */
package com.sun.zhaobingmm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Space;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;

import java.util.ArrayList;
import java.util.List;

public class LabelListView extends LinearLayout implements CompoundButton.OnCheckedChangeListener{
	public final static String TAG="LabelListView";
	private List<String> labelList=new ArrayList<String>();

	public LabelListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void addListPostView(List<PostJobParameterBean> jobs){
		if(jobs==null){
			return;
		}
		for(PostJobParameterBean info : jobs){
			addPostView(info);
		}
	}
	public void addPostView(PostJobParameterBean info){
		CheckBox labelText;
		if(getChildCount()==0){
			labelText=(CheckBox)createRow().getChildAt(0);
			labelText.setText(info.getName());
			labelText.setTag(info);
			labelText.setVisibility(View.VISIBLE);
		}else{
			ViewGroup row=(ViewGroup) getChildAt(getChildCount()-1);
			// Children 1, 3 and 5 are spacers, so the second and third labels sit at 2 and 4.
			if(row.getChildAt(2).getVisibility()==View.INVISIBLE){
				labelText=(CheckBox) row.getChildAt(2);
			}else if(row.getChildAt(4).getVisibility()==View.INVISIBLE){
				labelText=(CheckBox) row.getChildAt(4);
			}else{
				ViewGroup row1=createRow();
				labelText=(CheckBox) row1.getChildAt(0);
			}
			labelText.setText(info.getName());
			labelText.setTag(info);
			labelText.setVisibility(View.VISIBLE);
		}
	}
	
	public ViewGroup createRow(){
		LinearLayout row=new LinearLayout(this.getContext());
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		// The row is attached before its labels are built, so getChildAt on this view sees it at
		// once.
		this.addView(row);
		CheckBox labelText;
		for(int i=0;i<3;i++){
			labelText=new CheckBox(getContext());
			labelText.setTextSize(12);
			labelText.setTextColor(Color.BLACK);
			// Removes the check-mark drawable, leaving the text and the lable_post background.
			labelText.setButtonDrawable(null);
			labelText.setOnCheckedChangeListener(this);
			labelText.setPadding(Math.round(8 * getResources().getDisplayMetrics().density),
									Math.round(5* getResources().getDisplayMetrics().density),
									Math.round(8 * getResources().getDisplayMetrics().density),
									Math.round(5* getResources().getDisplayMetrics().density));
			labelText.setBackgroundResource(R.drawable.lable_post);
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			// INVISIBLE keeps unused labels taking space, and addPostView treats INVISIBLE as
			// free.
			labelText.setVisibility(View.INVISIBLE);
			row.addView(labelText, layoutParams);
			// A spacer follows each of the first two labels, and one more is added after the loop,
			// giving three equal-weight 40dp-high spacers.
			if(i!=2){
				Space space=new Space(getContext());
				LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(0,Math.round(40*getResources().getDisplayMetrics().density));
				layoutParams1.weight=1;
				row.addView(space,layoutParams1);
			}
		}
		Space space=new Space(getContext());
		LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(0,Math.round(40*getResources().getDisplayMetrics().density));
		layoutParams1.weight=1;
		row.addView(space,layoutParams1);
		return row;
	}
	public List<String> getLabelList(){
		// Returns the field itself, holding ids in the order they were checked.
		return labelList;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PostJobParameterBean tag= (PostJobParameterBean) buttonView.getTag();
		if(isChecked){
			labelList.add(tag.getId());
		}else{
			// remove(Object) drops a single matching id, so two labels with the same id are
			// removed one at a time.
			labelList.remove(tag.getId());
		}
	}

}
