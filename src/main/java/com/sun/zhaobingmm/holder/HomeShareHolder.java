/*
 * Binds the header of one home-feed share: avatar, name, a school or city line, sex icon,
 * certification badge, VIP level, share type and content. Tapping the row starts
 * StartShareListener with the sharer's user id. setData simply passes through to
 * setCustomerShareDTO, which does all the binding in one pass.
 */
package com.sun.zhaobingmm.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.callback.StartShareListener;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;

/**
 * 微分享显示
 */
public class HomeShareHolder extends BaseHomeHolder<CustomerShareDTO> {
    public static final String TAG = "HomeShareHolder";

    private CustomerShareDTO customerShareDTO;

    private ImageView headImageView;
    private TextView nameTextView;
    private TextView schoolTextView;
    private ImageView sexImageView;
    private TextView realTextView;
    private TextView levelTextView;
    private TextView shareTextView;
    private TextView contextTextView;

    /**
     * Inflates item_home_share and looks up each view once, so every later bind only sets values.
     */
    public HomeShareHolder(HomeFragment homeFragment) {
        super(homeFragment.inflateView(R.layout.item_home_share), homeFragment);
        headImageView = (ImageView) itemView.findViewById(R.id.item_home_share_head_imageView);
        nameTextView = (TextView) itemView.findViewById(R.id.item_home_share_name_textView);
        schoolTextView = (TextView) itemView.findViewById(R.id.item_home_share_school_textView);
        sexImageView = (ImageView) itemView.findViewById(R.id.item_home_share_sex_imageView);
        realTextView = (TextView) itemView.findViewById(R.id.item_home_share_real_textView);
        levelTextView = (TextView) itemView.findViewById(R.id.item_home_share_level_textView);
        shareTextView = (TextView) itemView.findViewById(R.id.item_home_share_type_textView);
        contextTextView = (TextView)itemView.findViewById(R.id.item_home_share_context_textView);
    }

    public CustomerShareDTO getCustomerShareDTO() {
        return customerShareDTO;
    }

    @Override
    public void setData(CustomerShareDTO customerShareDTO) {
        setCustomerShareDTO(customerShareDTO);
    }

    /**
     * Expects a non-null share, because every line below reads from it.
     */
    public void setCustomerShareDTO(CustomerShareDTO customerShareDTO) {
        this.customerShareDTO = customerShareDTO;

        // The head image loads only when a URL is present. Otherwise the view shows the loader's
        // empty-URI image, or nothing.
        if(!TextUtils.isEmpty(customerShareDTO.getHeadPic()))
        {
            ImageLoader.getInstance().displayImage(customerShareDTO.getHeadPic(),headImageView);
        }
        else
        {
            // Passing null makes the loader clear or replace any avatar left over from this
            // holder's previous share.
            ImageLoader.getInstance().displayImage(null, headImageView);
        }
        nameTextView.setText(customerShareDTO.getCustomerName());
        // Graduates (isGraduate 1) show the school name or "". Others show the city only when both
        // city and first-work values are non-null, adding " [value]" when the first-work value is
        // non-empty. For example, city "A" with first-work "B" gives "A [B]". If either value is
        // null, the line is "".
        schoolTextView.setText(customerShareDTO.getIsGraduate()==1 ? (customerShareDTO.getSchoolName()!=null ? customerShareDTO.getSchoolName() : "") : customerShareDTO.getResidentCityName()!=null && customerShareDTO.getFirstJoinWork()!= null ? customerShareDTO.getResidentCityName() + (customerShareDTO.getFirstJoinWork()!=null && !"".equals(customerShareDTO.getFirstJoinWork()) ? " [" + customerShareDTO.getFirstJoinWork() + "]" : ""): "");
        sexImageView.setImageResource("1".equals(customerShareDTO.getCustomerSex()) ? R.drawable.male : R.drawable.female);

        // The badge appears only for status "2", and its text is the entry at index 2 of the
        // application's certification-status array.
        if("2".equals(customerShareDTO.getCertificationStatus()))
        {
            realTextView.setVisibility(View.VISIBLE);
            realTextView.setText(homeFragment.getMainActivity().getZbmmApplication().getCertificationStatus()[Integer.parseInt(customerShareDTO.getCertificationStatus())]);
        }
        else {
            realTextView.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the level tag's space in the layout when vipStatus is "0", so the views
        // beside it don't shift.
        levelTextView.setVisibility("0".equals(customerShareDTO.getVipStatus()) ? View.INVISIBLE : View.VISIBLE);
        levelTextView.setText(String.format("Vip%s",customerShareDTO.getVipLevel()));
        shareTextView.setText(customerShareDTO.getShareType());
        contextTextView.setText(customerShareDTO.getShareContent());
        itemView.setOnClickListener(new StartShareListener(homeFragment.getBaseActivity(),customerShareDTO.getShareUserId()));
    }
}
