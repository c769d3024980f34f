/*
 * Lays out square image slots, four per row for up to three rows. Each slot has a trash icon over
 * its top-right corner. imageViewList and deleteViewList are kept in step, so index i of one
 * belongs to index i of the other. The last slot is normally an empty picker; tapping it asks the
 * bound activity for an image. A slot counts as filled once it carries tag key -10 (returned by
 * getFileUriList) or -11 (returned by getUrlList and flagged as a URL in getListInfo), and the
 * getters read only those tags. bindActivity must be called before a picker is tapped, because
 * onClick goes through activity.
 */
package com.sun.zhaobingmm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.ImageUriCallback;
import com.sun.zhaobingmm.model.ImageViewInfoBean;
import com.sun.zhaobingmm.util.Key;

import java.util.ArrayList;
import java.util.List;

public class ImageListLayout extends ViewGroup implements View.OnClickListener,View.OnLongClickListener {
	private BaseActivity activity; 
	/**
	 * Cap on the number of slots. addUrl, the result callback and delete handling stop appending
	 * pickers once imageViewList reaches it.
	 */
	private int imageNum=4;
	/**
	 * Slot side in dp. It is converted to pixels in width and, times four, passed as the requested
	 * image size in onClick.
	 */
	private int widthDP=60;
	private int width;
	/**
	 * Pixel size of the trash bitmap. onLayout offsets images by half this height so the icon
	 * overlaps their top edge.
	 */
	private int deleteHeight;
	private int deleteWith;
	private List<ImageView> imageViewList;
	private List<View> deleteViewList;
	/**
	 * When false, tapping a picker no longer requests an image, but hiding shown icons still
	 * works.
	 */
	private boolean clickable=true;
	public ImageListLayout (Context context, AttributeSet attrs) {
		super(context, attrs);
		width=Math.round(widthDP * context.getResources().getDisplayMetrics().density);
		// The cast requires the trash drawable to be a bitmap. The raw bitmap size, not a dp
		// value, sizes the delete views.
		BitmapDrawable  deleteIcon=(BitmapDrawable) context.getResources().getDrawable(R.drawable.trash);
		deleteHeight=deleteIcon.getBitmap().getHeight();
		deleteWith=deleteIcon.getBitmap().getWidth();
		imageViewList=new ArrayList<ImageView>();
		deleteViewList=new ArrayList<View>();
		// Starts with one empty picker slot, which onLayout reads at index 0 without a check.
		addImage();
	}
	public void bindActivity(BaseActivity activity){
		this.activity=activity;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measures each child against this view's specs using the width-by-width or icon-sized
		// LayoutParams set at creation.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}
	public List<ImageViewInfoBean> getListInfo(){
		List<ImageViewInfoBean> infoBeans=new ArrayList<ImageViewInfoBean>();
		for(int i=0;i<imageViewList.size();i++){
			// A slot with both tags is reported once, as a path. Slots with neither tag, such as
			// the picker, are skipped.
			if(imageViewList.get(i).getTag(-10)!=null){
				ImageViewInfoBean infoBean=new ImageViewInfoBean();
				infoBean.setPath(imageViewList.get(i).getTag(-10).toString());
				infoBeans.add(infoBean);
			}else if(imageViewList.get(i).getTag(-11)!=null){
				ImageViewInfoBean infoBean=new ImageViewInfoBean();
				infoBean.setPath(imageViewList.get(i).getTag(-11).toString());
				infoBean.setUrl(true);
				infoBeans.add(infoBean);
			}
		}
		return infoBeans;
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Horizontal gap for four columns with five equal gaps. For example, a 720px width and
		// 120px slots (60dp at density 2) give (720-480)/5 = 48. It is clamped to zero when the
		// slots don't fit.
		int	pLR = (getMeasuredWidth()-width*4)/5;
		if(pLR<0){
			pLR=0;
		}
		// vertical gap between rows: 10dp
		int	pTD=Math.round(this.getResources().getDisplayMetrics().density*10);
		    ImageView image=imageViewList.get(0);
		    // Images start half an icon height below the padding, so the trash icon, whose top
		    // sits at the padding, overlaps the image's top edge.
		    int top=getPaddingTop()+deleteHeight/2;
		    int bottom=top+width;
		    int left=pLR;
		    int right=left+width;
		    image.layout(left, top, right, bottom);
			for (int t1=1;t1<(imageViewList.size()>=4? 4:imageViewList.size());t1++){
				image=imageViewList.get(t1);
				left = right+pLR;    
			    right = left + width;
				image.layout(left, top, right, bottom);
			}
			top=getPaddingTop();
			bottom=top+deleteHeight;
			// Centres each icon on its image's right edge, since pLR+width is the first image's
			// right side.
			left=pLR+width-deleteWith/2;
			right=left+deleteWith;
			View deleteView;
			for(int t2=0;t2<(deleteViewList.size()>=4? 4:deleteViewList.size());t2++){
				deleteView=deleteViewList.get(t2);
				deleteView.layout(left, top, right, bottom);
				left+=pLR+width;
				right+=pLR+width;
			}
			// The second row moves down by one slot plus the 10dp gap. Slots from index 12 on are
			// never laid out.
			if(imageViewList.size()>4){
				image=imageViewList.get(4);
				top=getPaddingTop()+deleteHeight/2+width+pTD;
				bottom=top+width;
				left=pLR;
				right=left+width;
				image.layout(left, top, right, bottom);
				for (int t1=5;t1<(imageViewList.size()>=8? 8:imageViewList.size());t1++){
					image=imageViewList.get(t1);
					left = right+pLR;    
				    right = left + width;
					image.layout(left, top, right, bottom);
				}
				// Keeps the half-icon overlap: this top equals the row's image top minus
				// deleteHeight/2.
				top=getPaddingTop()+pTD+width;
				bottom=top+deleteHeight;
				left=pLR+width-deleteWith/2;
				right=left+deleteWith;
				for(int t2=4;t2<(deleteViewList.size()>=8? 8:deleteViewList.size());t2++){
					deleteView=deleteViewList.get(t2);
					deleteView.layout(left, top, right, bottom);
					left+=pLR+width;
					right+=pLR+width;
				}
			}
			if(imageViewList.size()>8){
				image=imageViewList.get(8);
				// The third row is two slot heights and two gaps below the first.
				top=getPaddingTop()+deleteHeight/2+width*2+pTD*2;
				bottom=top+width;
				left=pLR;
				right=left+width;
				image.layout(left, top, right, bottom);
				for (int t1=9;t1<(imageViewList.size()>=12? 12:imageViewList.size());t1++){
					image=imageViewList.get(t1);
					left = right+pLR;    
				    right = left + width;
					image.layout(left, top, right, bottom);
				}
				top=getPaddingTop()+pTD*2+width*2;
				bottom=top+deleteHeight;
				left=pLR+width-deleteWith/2;
				right=left+deleteWith;
				for(int t2=8;t2<(deleteViewList.size()>=12? 12:deleteViewList.size());t2++){
					deleteView=deleteViewList.get(t2);
					deleteView.layout(left, top, right, bottom);
					left+=pLR+width;
					right+=pLR+width;
				}
			}
		
		
		
	}
	/**
	 * Only changes the cap. Existing slots are neither added nor removed here.
	 */
	public void setImageNum(int imageNums){
		this.imageNum=imageNums;
		this.invalidate();
	}
	/**
	 * Appends a picker slot and its hidden trash view at the same index in both lists. The delete
	 * view's tag points back at its image.
	 */
	public void addImage(){
		ImageView image=createImageView();
		imageViewList.add(image);
		this.addView(image);
		View delete=createDeleteView();
		delete.setTag(image);
		deleteViewList.add(delete);
		this.addView(delete);
	}
	
	public void addUrl(List<String> urlList){
		if(urlList==null){
			return;
		}
		for (String url : urlList) {
			addUrl(url);
		}
	}
	
	public void addUrl(String url){
		// Skipped only when the list is at the cap and its last slot is already filled. Otherwise
		// the URL goes into the last slot. For example, with cap 4 and two images plus a picker,
		// the URL fills index 2 and a new picker is appended at index 3.
		if(imageNum!=imageViewList.size()||!(imageViewList.get(imageNum-1).getTag(-10)!=null||imageViewList.get(imageNum-1).getTag(-11)!=null)){
			ImageView newImageView=imageViewList.get(imageViewList.size()-1);
			newImageView.setTag(-11, url);
			Key.loadImage(url, newImageView, R.drawable.default_upload_img);
			// At the cap, the filled last slot gets no following picker.
			if(imageNum!=imageViewList.size()){
				addImage();
			}
		}
	}
	
	private ImageView createImageView(){
		ImageView imageView=new ImageView(getContext());
        imageView.setImageResource(R.drawable.pick_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(this);
        imageView.setOnLongClickListener(this);
        imageView.setLayoutParams(new LayoutParams(width,width));
        return imageView;
       
	}
	private View createDeleteView(){
		View showDeleteView=new View(getContext());
		showDeleteView.setVisibility(View.INVISIBLE);
		showDeleteView.setBackgroundResource(R.drawable.trash);
		showDeleteView.setOnClickListener(this);
		showDeleteView.setLayoutParams(new LayoutParams(deleteWith,deleteHeight));
		return showDeleteView;
	}
	//图片的uri
	public List<String> getFileUriList(){
		List<String>  uriList=new ArrayList<String>();
		for(int i=0;i<imageViewList.size();i++){
			if(imageViewList.get(i).getTag(-10)!=null){
				uriList.add((String) imageViewList.get(i).getTag(-10));
			}
		}
		return uriList;
	}
	//图片的url
	public List<String> getUrlList(){
		List<String>  urlList=new ArrayList<String>();
		for(int i=0;i<imageViewList.size();i++){
			if(imageViewList.get(i).getTag(-11)!=null){
				urlList.add((String) imageViewList.get(i).getTag(-11));
			}
		}
		return urlList;
	}
	//图片个数
	public int getCount(){
		int count=0;
		for(int i=0;i<imageViewList.size();i++){
			if(imageViewList.get(i).getTag(-10)!=null||imageViewList.get(i).getTag(-11)!=null){
				count++;
			}
		}
		return count;
	}
	class ListImageOnResultURI extends ImageUriCallback{

		public ListImageOnResultURI(ImageView imageView) {
			super(imageView);
		}
		
		/**
		 * After the base handling, clears any URL tag on this slot. If this was the last slot and
		 * the cap isn't reached, it appends a new picker.
		 */
		@Override
		public void onResultURI(Bitmap bitmap, String uri) {
			super.onResultURI(bitmap, uri);
			imageView.setTag(-11, null);
			if(imageViewList.indexOf(imageView)+1==imageViewList.size()&& imageNum!=imageViewList.size()){
				addImage();
				ImageListLayout.this.invalidate(); 
			}
		}
		
	}
	
	@Override
	public void onClick(View v) {
		//改变照相机按钮和垃圾桶显示情况
		if(v instanceof ImageView){
			// While icons are shown, judged by the first one, tapping any image only hides them
			// instead of opening the picker.
			if(deleteViewList.get(0).getVisibility()==View.VISIBLE){
				for(View view : deleteViewList){
					view.setVisibility(View.INVISIBLE);
				}
			}else{
				if(clickable){
					// Passes 240 (widthDP*4) for both size arguments and 1.0 for both ratio
					// arguments. The callback is bound to the tapped slot.
					activity.getImageGet().getImageForSystem(widthDP*4, widthDP*4, 1.0f, 1.0f, new ListImageOnResultURI((ImageView) v));
				}
			}
			
		}else{
			// The trash view's index matches its image's index, because both lists are kept in
			// step.
			int deleteSn=deleteViewList.indexOf(v);
			// At the cap, deleting the last slot just resets it to an empty picker in place.
			if(imageNum==imageViewList.size()&&imageViewList.size()==deleteSn+1){
				imageViewList.get(deleteSn).setTag(-10, null);
				imageViewList.get(deleteSn).setTag(-11, null);
				imageViewList.get(deleteSn).setImageResource(R.drawable.pick_image);
			}else if(imageNum==imageViewList.size()&&(imageViewList.get(imageNum-1).getTag(-10)!=null||imageViewList.get(imageNum-1).getTag(-11)!=null)){
				ImageView imageView=imageViewList.get(deleteSn);
				imageView.setTag(-10, null);
				imageView.setTag(-11, null);
				imageView.setImageResource(R.drawable.pick_image);
				imageViewList.remove(imageView);
				imageViewList.add(imageView);
				deleteViewList.remove(v);
				deleteViewList.add(v);
			}else{
				// Otherwise a picker already trails the list, so the slot and its icon are removed
				// outright. For example, with cap 4, images at 0 and 1 and a picker at 2, deleting
				// 0 leaves one image and the picker.
				ImageView imageView=imageViewList.get(deleteSn);
				imageViewList.remove(imageView);
				deleteViewList.remove(v);
				removeView(imageView);
				removeView(v);
			}
			for(View view : deleteViewList){
				view.setVisibility(View.INVISIBLE);
			}
			invalidate();
		}
		
	}

	@Override
	public boolean onLongClick(View v) {
		// A long press on an unfilled slot does nothing. On a filled slot it reveals the icons of
		// every filled slot, and returning true consumes the press.
		if(v.getTag(-10)!=null||v.getTag(-11)!=null){
			for(int i=0;i<deleteViewList.size();i++){
				if(imageViewList.get(i).getTag(-10)!=null||imageViewList.get(i).getTag(-11)!=null){
					deleteViewList.get(i).setVisibility(View.VISIBLE);
				}
			}
		}
		return true;
	}
	public void setClickEnble(boolean boo){
		clickable=boo;
	}

}
