/*
 * Flattens home page data into one RecyclerView list of typed rows. Each HomeTypeBean holds a view
 * type and its payload, keyed by position in a SparseArray. setData rebuilds everything: a header
 * row, the rows derived from each share, and a trailing HOME_MORE row that carries the next page's
 * pageTime. Paging works in three steps: removeFootMoreLoading pops that trailing row,
 * addShareDate(list) appends rows and merges the DTOs into homePageIndexData, and
 * addFootMoreLoading puts a more row back. Of these, only setData calls notifyDataSetChanged, so
 * the caller must notify after paging. getItemViewType and onBindViewHolder read the same bean at
 * each position, so holder type and payload match.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.holder.BaseHomeHolder;
import com.sun.zhaobingmm.holder.HomeCommentHolder;
import com.sun.zhaobingmm.holder.HomeHeaderHolder;
import com.sun.zhaobingmm.holder.HomeImageHolder;
import com.sun.zhaobingmm.holder.HomeLikeHolder;
import com.sun.zhaobingmm.holder.HomeMoreCommentHolder;
import com.sun.zhaobingmm.holder.HomeMoreLoadingHolder;
import com.sun.zhaobingmm.holder.HomeShareHolder;
import com.sun.zhaobingmm.model.HomePageIndexData;
import com.sun.zhaobingmm.model.HomeTypeBean;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;

import java.util.List;

/**
 * 主页面 RecycleView
 * setData 设置首页数据 包括头部数据 和 分享数据
 * addShareDate 追加分享数据到原始类中存储 并 且 拆解数据
 */
public class HomeAdapter extends RecyclerView.Adapter<BaseHomeHolder> {
	/**
	 * The view-type ids below are returned by getItemViewType and switched on in
	 * onCreateViewHolder.
	 */
	public static final String TAG = HomeAdapter.class.getSimpleName();
	public static final int HOME_HEADER = 1;
	public static final int HOME_SHARE = 2;
	public static final int HOME_LIKE = 3;
	public static final int HOME_COMMENT = 4;
	public static final int HOME_MORE_COMMENT = 5;
	public static final int HOME_IMAGE = 6;
	public static final int HOME_MORE = 7;

	private HomePageIndexData homePageIndexData;
	private HomeFragment homeFragment;
	/**
	 * Every insert uses the current size() as the key, and only the last key is ever removed. Keys
	 * therefore stay contiguous from 0 to size-1, so get(position) finds the row at that adapter
	 * position.
	 */
	private SparseArray<HomeTypeBean> homeTypeBeanSparseArray = new SparseArray<>();
	/**
	 * Holds the header holder created most recently, so the fragment can reach it through
	 * getHomeHeaderHolder.
	 */
	private HomeHeaderHolder homeHeaderHolder;

	public HomeAdapter(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public HomePageIndexData getHomePageIndexData() {
		return homePageIndexData;
	}

	@Override
	public BaseHomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseHomeHolder baseHomeHolder = null;
		switch (viewType) {
			case HOME_HEADER:
				HomeHeaderHolder homeHeaderHolder = new HomeHeaderHolder(homeFragment);
				baseHomeHolder = homeHeaderHolder;
				this.homeHeaderHolder = homeHeaderHolder;
				break;
			case HOME_SHARE:
				HomeShareHolder homeShareHolder = new HomeShareHolder(homeFragment);
				baseHomeHolder = homeShareHolder;
				break;
			case HOME_LIKE:
				HomeLikeHolder homeLikeHolder = new HomeLikeHolder(homeFragment);
				baseHomeHolder = homeLikeHolder;
				break;
			case HOME_COMMENT:
				HomeCommentHolder homeCommentHolder = new HomeCommentHolder(homeFragment);
				baseHomeHolder = homeCommentHolder;
				break;
			case HOME_MORE_COMMENT:
				HomeMoreCommentHolder homeMoreCommentHolder = new HomeMoreCommentHolder(homeFragment);
				baseHomeHolder = homeMoreCommentHolder;
				break;
			case HOME_IMAGE:
				HomeImageHolder homeImageHolder = new HomeImageHolder(homeFragment);
				baseHomeHolder = homeImageHolder;
				break;
			case HOME_MORE:
				// The loading-more holder is the only holder that also receives this adapter.
				HomeMoreLoadingHolder homeMoreLoadingHolder = new HomeMoreLoadingHolder(homeFragment, this);
				baseHomeHolder = homeMoreLoadingHolder;
				break;
		}
		return baseHomeHolder;
	}

	public HomeHeaderHolder getHomeHeaderHolder() {
		return homeHeaderHolder;
	}

	@Override
	public void onBindViewHolder(BaseHomeHolder holder, int position) {
		// Binds the payload stored for this position, whose type already picked the holder class.
		holder.setData((homeTypeBeanSparseArray.get(position)).getObject());
	}

	/**
	 * Rebuilds from the stored data, which includes pages appended through addShareDate(list),
	 * since those were merged into its share list.
	 */
	public void dataRefresh() {
		setData(homePageIndexData);
	}

	/**
	 * 设置首页数据
	 *
	 * @param homePageIndexData
	 */
	public void setData(HomePageIndexData homePageIndexData) {
		this.homePageIndexData = homePageIndexData;
		// Clearing first means null data leaves zero rows, and the list still refreshes.
		homeTypeBeanSparseArray.clear();
		if (homePageIndexData != null) {
			HomeTypeBean headerTypeBean = new HomeTypeBean();
			headerTypeBean.setType(HOME_HEADER);
			headerTypeBean.setObject(homePageIndexData);
			homeTypeBeanSparseArray.put(homeTypeBeanSparseArray.size(), headerTypeBean);
			// isAdd is false because these DTOs already belong to homePageIndexData; merging them
			// again would double them on every refresh.
			addShareDate(homePageIndexData.getCustomerShareDTOs(), false);
			HomeTypeBean homeTypeBeanMore = new HomeTypeBean();
			homeTypeBeanMore.setType(HOME_MORE);
			// The more row's payload is the pageTime used to request the next page.
			homeTypeBeanMore.setObject(homePageIndexData.getPageTime());
			homeTypeBeanSparseArray.put(homeTypeBeanSparseArray.size(), homeTypeBeanMore);
		}
		notifyDataSetChanged();
	}

	/**
	 * 获取更多分享数据，移除最后一个 HomeTypeBeanMore，HomeTypeBeanMore.Object === 下一页数据的 pageTime
	 *
	 * @return 返回 homeTypeBeanMore
	 */
	public HomeTypeBean removeFootMoreLoading() {
		// An empty list yields null.
		if (homeTypeBeanSparseArray.size() == 0) {
			return null;
		}
		// The last row is returned even when it is not HOME_MORE, but it is removed only when it
		// is.
		HomeTypeBean homeTypeBean = homeTypeBeanSparseArray.get(homeTypeBeanSparseArray.size() - 1);
		if (homeTypeBean.getType() == HOME_MORE) {
			homeTypeBeanSparseArray.remove(homeTypeBeanSparseArray.size() - 1);
		}
		return homeTypeBean;
	}

	/**
	 * 添加到列表末尾
	 *
	 * @param homeTypeBeanMore
	 */
	public void addFootMoreLoading(HomeTypeBean homeTypeBeanMore) {
		// Appending at key size() keeps the keys contiguous; no redraw is triggered here.
		homeTypeBeanSparseArray.append(homeTypeBeanSparseArray.size(), homeTypeBeanMore);

	}

	/**
	 * 添加更多的分享数据
	 *
	 * @param customerShareDTOs
	 */
	public void addShareDate(List<CustomerShareDTO> customerShareDTOs) {
		// Merges the DTOs into homePageIndexData's share list, so homePageIndexData and that list
		// must already exist.
		addShareDate(customerShareDTOs, true);
	}

	public void addShareDate(List<CustomerShareDTO> customerShareDTOs, boolean isAdd) {
		// Null or empty input adds no rows and merges nothing.
		if (customerShareDTOs == null || customerShareDTOs.size() == 0) {
		} else {
			for (CustomerShareDTO customerShareDTO : customerShareDTOs) {
				// This is an alias of the adapter's array, not a copy, so every put below changes
				// the live list.
				SparseArray<HomeTypeBean> tempHomeTypeBeanSparseArray = homeTypeBeanSparseArray;
				//分享内容
				HomeTypeBean homeTypeBeanShare = new HomeTypeBean();
				homeTypeBeanShare.setType(HOME_SHARE);
				homeTypeBeanShare.setObject(customerShareDTO);
				tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanShare);
				//分享截图，每行最多三张
				if (customerShareDTO.getSharePics() != null && customerShareDTO.getSharePics().size() != 0) {
					if (customerShareDTO.getSharePics().size() == 1) {
						//分享截图，只有一个链接
						HomeTypeBean homeTypeBeanImage = new HomeTypeBean();
						homeTypeBeanImage.setType(HOME_IMAGE);
						homeTypeBeanImage.setObject(createImageBean(new String[]{customerShareDTO.getSharePics().get(0),
								null, null}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage);
					} else if (customerShareDTO.getSharePics().size() == 2) {
						//分享截图，有两个链接
						HomeTypeBean homeTypeBeanImage = new HomeTypeBean();
						homeTypeBeanImage.setType(HOME_IMAGE);
						homeTypeBeanImage.setObject(createImageBean(new String[]{customerShareDTO.getSharePics().get(0),
								customerShareDTO.getSharePics().get(1), null}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage);
					} else if (customerShareDTO.getSharePics().size() == 3) {
						//分享截图，有3个链接，分两行
						HomeTypeBean homeTypeBeanImage = new HomeTypeBean();
						homeTypeBeanImage.setType(HOME_IMAGE);
						homeTypeBeanImage.setObject(createImageBean(new String[]{customerShareDTO.getSharePics().get(0),
								customerShareDTO.getSharePics().get(1), null}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage);
						HomeTypeBean homeTypeBeanImage1 = new HomeTypeBean();
						homeTypeBeanImage1.setType(HOME_IMAGE);
						homeTypeBeanImage1.setObject(createImageBean(new String[]{customerShareDTO.getSharePics().get(2),
								null, null}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage1);
					} else if (customerShareDTO.getSharePics().size() == 4) {
						//分享截图，有4个链接，分两行
						HomeTypeBean homeTypeBeanImage = new HomeTypeBean();
						homeTypeBeanImage.setType(HOME_IMAGE);
						homeTypeBeanImage.setObject(createImageBean(new String[]{customerShareDTO.getSharePics().get(0),
								customerShareDTO.getSharePics().get(1), null}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage);
						HomeTypeBean homeTypeBeanImage1 = new HomeTypeBean();
						homeTypeBeanImage1.setType(HOME_IMAGE);
						homeTypeBeanImage1.setObject(createImageBean(new String[]{customerShareDTO.getSharePics().get(2),
								customerShareDTO.getSharePics().get(3), null}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage1);
					} else if (customerShareDTO.getSharePics().size() == 5 || customerShareDTO.getSharePics().size() == 6) {
						//分享截图，有5-6个链接，分两行
						HomeTypeBean homeTypeBeanImage = new HomeTypeBean();
						homeTypeBeanImage.setType(HOME_IMAGE);
						homeTypeBeanImage.setObject(createImageBean(new String[]{customerShareDTO.getSharePics().get(0),
								customerShareDTO.getSharePics().get(1), customerShareDTO.getSharePics().get(2)}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage);
						HomeTypeBean homeTypeBeanImage1 = new HomeTypeBean();
						homeTypeBeanImage1.setType(HOME_IMAGE);
						String pic1 = customerShareDTO.getSharePics().get(3);
						String pic2 = customerShareDTO.getSharePics().get(4);
						String pic3 = null;
						if (customerShareDTO.getSharePics().size() == 6) {
							//6个图片
							pic3 = customerShareDTO.getSharePics().get(5);
						}
						homeTypeBeanImage1.setObject(createImageBean(new String[]{pic1, pic2, pic3}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage1);
					} else {
						//分享截图，有7个及以上链接，分三行
						HomeTypeBean homeTypeBeanImage = new HomeTypeBean();
						homeTypeBeanImage.setType(HOME_IMAGE);
						homeTypeBeanImage.setObject(createImageBean(new String[]{customerShareDTO.getSharePics().get(0),
								customerShareDTO.getSharePics().get(1), customerShareDTO.getSharePics().get(2)}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage);
						HomeTypeBean homeTypeBeanImage1 = new HomeTypeBean();
						homeTypeBeanImage1.setType(HOME_IMAGE);
						homeTypeBeanImage1.setObject(createImageBean(new String[]{customerShareDTO.getSharePics().get(3),
								customerShareDTO.getSharePics().get(4), customerShareDTO.getSharePics().get(5)}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage1);
						HomeTypeBean homeTypeBeanImage2 = new HomeTypeBean();
						homeTypeBeanImage2.setType(HOME_IMAGE);
						//第一个肯定是有的
						String pic4 = customerShareDTO.getSharePics().get(6);
						String pic5 = null;
						String pic6 = null;
						if (customerShareDTO.getSharePics().size() >= 8) {
							//第8个图片
							pic5 = customerShareDTO.getSharePics().get(7);
						}
						if (customerShareDTO.getSharePics().size() == 9) {
							//第9个图片
							pic6 = customerShareDTO.getSharePics().get(8);
						}
						homeTypeBeanImage2.setObject(createImageBean(new String[]{pic4, pic5, pic6}, customerShareDTO.getSharePics()));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanImage2);
					}
				}

				//点赞人群
				HomeTypeBean homeTypeBeanLike = new HomeTypeBean();
				homeTypeBeanLike.setType(HOME_LIKE);
				homeTypeBeanLike.setObject(customerShareDTO);
				tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanLike);

				//评论人群
				if (customerShareDTO.getCustomerReplyDTOs() == null || customerShareDTO.getCustomerReplyDTOs().size() == 0) {
				} else {
					// Shows at most four replies. For example, 6 replies give 4 comment rows
					// followed by a more-comments row.
					int size = customerShareDTO.getCustomerReplyDTOs().size() < 4 ? customerShareDTO.getCustomerReplyDTOs().size() : 4;
					for (int i = 0; i < size; i++) {
						HomeTypeBean homeTypeBeanComment = new HomeTypeBean();
						homeTypeBeanComment.setType(HOME_COMMENT);
						homeTypeBeanComment.setObject(customerShareDTO.getCustomerReplyDTOs().get(i));
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanComment);
					}
					// The more-comments row is added only when replies remain beyond the four
					// shown.
					if (customerShareDTO.getCustomerReplyDTOs().size() > 4) {
						HomeTypeBean homeTypeBeanMoreComment = new HomeTypeBean();
						homeTypeBeanMoreComment.setType(HOME_MORE_COMMENT);
						homeTypeBeanMoreComment.setObject(customerShareDTO);
						tempHomeTypeBeanSparseArray.put(tempHomeTypeBeanSparseArray.size(), homeTypeBeanMoreComment);
					}
				}

			}
			// The merge runs after every row is built and only for appended pages.
			if (isAdd) {
				homePageIndexData.getCustomerShareDTOs().addAll(customerShareDTOs);
			}
		}
	}

	/**
	 * images holds one row's up to three paths, padded with null; urls holds the share's full
	 * picture list.
	 */
	private HomeImageHolder.ImageInfoBean createImageBean(String[] imagePaths, List<String> fullImagePaths) {
		HomeImageHolder.ImageInfoBean imageInfoBean = new HomeImageHolder.ImageInfoBean();
		imageInfoBean.setImages(imagePaths);
		imageInfoBean.setUrls(fullImagePaths);
		return imageInfoBean;
	}


	@Override
	public int getItemViewType(int position) {
		// Reads the same bean that onBindViewHolder binds, so type and payload stay in step.
		return homeTypeBeanSparseArray.get(position).getType();
	}


	@Override
	public int getItemCount() {
		return homeTypeBeanSparseArray.size();
	}
}
