/*
 * A custom app bar built on the support Toolbar that inflates its own title-bar layout as a
 * full-size child and drives that layout instead of the Toolbar's built-in title. The constructor
 * inflates the layout, reads the CustomToolBar XML attributes and pushes them into the matching
 * child widgets. After that, callers use the setters, show/hide pairs and click-listener methods,
 * which all act on the same inflated widgets. A search mode shows the search field, and the two
 * search-bar methods re-anchor it inside its RelativeLayout parent.
 */
package com.sun.zhaobingmm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sun.zhaobingmm.R;

/**
 * Most setters guard against a missing child widget. The listener setters, getters, setMainText,
 * setMainTextColor and the search-bar methods do not, so they need every id they touch to exist in
 * include_titlebar.
 */
public class CustomToolBar extends Toolbar {
    private LayoutInflater inflater;
    private View view;
    /**
     * Filled from tv_right_sub and only handed out through getTvRightSub; no other method in this
     * class changes it.
     */
    private TextView tvRightSub;

    private TextView mTitle;//标题文字控件
    private TextView mRightText;//右标题文字控件
    private TextView mLeftText;//左标题文字控件
    private ImageButton mIbRight;//右ImageButton控件
    private ImageView mIbLeft;//左ImageView控件
    private EditText mEtSearch;//搜索框控件
    private Drawable rightButtonDrawable;//右ImageButton的资源文件
    private Drawable leftButtonDrawable;//左ImageView的资源文件
    /**
     * Read once from XML with white as the default. setLeftText and setRightText reapply these
     * stored values on every call.
     */
    private int leftTextColor, rightTextColor;//左右文本的颜色
    private String rightText, leftText;//文本内容
    private boolean isShowEditText;//是否显示Edittext
    private boolean isHideKeybord = false;
    /**
     * Colour for the centre title, white when the attribute is absent.
     */
    private int mianTextColor;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the attributes are applied, because setMainTextColor below uses mTitle
        // without a null check.
        initView();
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.CustomToolBar, defStyleAttr, 0);
        //获取自定义属性
        rightButtonDrawable = a.getDrawable(R.styleable.CustomToolBar_rightButton);
        leftButtonDrawable = a.getDrawable(R.styleable.CustomToolBar_leftButton);
        // Both side colours are read before setLeftText and setRightText run below, since those
        // calls paint the text with these fields.
        leftTextColor = a.getColor(R.styleable.CustomToolBar_leftTextColor, Color.WHITE);
        rightTextColor = a.getColor(R.styleable.CustomToolBar_rightTextColor, Color.WHITE);
        rightText = (String) a.getText(R.styleable.CustomToolBar_rightText);
        leftText = (String) a.getText(R.styleable.CustomToolBar_leftText);
        isShowEditText = a.getBoolean(R.styleable.CustomToolBar_showEditText, false);
        mianTextColor = a.getColor(R.styleable.CustomToolBar_mainTextColor, Color.WHITE);

        //将获取的自定义属性对应的内容设置到对应控件上
        if (null != leftButtonDrawable) {
            setLeftImage(leftButtonDrawable);
        }
        if (null != rightButtonDrawable) {
            setRightImage(rightButtonDrawable);
        }
        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText);
        }
        if (!TextUtils.isEmpty(leftText)) {
            setLeftText(leftText);
        }
        // Always applied, so the title is white even when the attribute is missing.
        setMainTextColor(mianTextColor);
        // The TintTypedArray is released once every attribute has been read; reading from it after
        // this is not allowed.
        a.recycle();
        // Start and end content insets of 20 pixels each, relative to layout direction.
        setContentInsetsRelative(20, 20);
    }

    /**
     * Runs at most once: the null check on view turns later calls into no-ops. That is why
     * setTitle can call it too, so the child widgets exist even if a title is set before the
     * constructor body has called initView.
     */
    private void initView() {
        if (null == view) {
            inflater = LayoutInflater.from(getContext());
            // Inflated with no parent, so the layout's own root params are dropped and replaced by
            // the Toolbar params built below.
            view = inflater.inflate(R.layout.include_titlebar, null);
            //绑定控件
            mTitle = (TextView) view.findViewById(R.id.tv_title);
            mRightText = (TextView) view.findViewById(R.id.tv_right_text);
            tvRightSub = (TextView) view.findViewById(R.id.tv_right_sub);
            mLeftText = (TextView) view.findViewById(R.id.tv_left_text);
            mIbRight = (ImageButton) view.findViewById(R.id.ib_right);
            mIbLeft = (ImageView) view.findViewById(R.id.ib_left);
            mEtSearch = (EditText) view.findViewById(R.id.et_search);
            //将自定义的布局文件设置给Toolbar
            Toolbar.LayoutParams lp = new Toolbar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
            addView(view, lp);
        }

    }

    @Override
    public void setTitle(int resId) {
        // In search mode the resource id is ignored and only the search field is shown. Otherwise
        // the string is resolved and passed to setTitle(CharSequence).
        if (isShowEditText) {
            showEditTextSearch();
        } else {
            this.setTitle(getContext().getString(resId));
        }
    }

    /**
     * 设置main title
     *
     * @param title title
     */
    public void setMainText(CharSequence title) {
        // Writes the title even in search mode, unlike setTitle.
        this.mTitle.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        initView();
        // Text goes to the inflated tv_title, not the Toolbar's own title view. When search mode
        // is on, or mTitle is null, the search field is shown instead.
        if (null != mTitle && !isShowEditText) {
            mTitle.setText(title);
        } else {
            showEditTextSearch();
        }

    }

    /**
     * 设置main textcolor
     *
     * @param mianTextColor
     *         mianTextColor
     */
    public void setMainTextColor(int mianTextColor) {
        this.mTitle.setTextColor(mianTextColor);
    }

    /**
     * 设置右文本颜色
     *
     * @param rightTextColor
     *         rightTextColor
     */
    public void setRightTextColor(int rightTextColor) {
        // Changes only the widget and not rightTextColor, so a later setRightText call sets the
        // colour back to the XML value.
        this.mRightText.setTextColor(rightTextColor);
    }

    /**
     * 设置右文本内容
     *
     * @param text
     *         String
     */
    public void setRightText(float size, String text) {
        showRightText();
        if (null != mRightText) {
            mRightText.setTextColor(rightTextColor);
            // setTextSize(float) takes scaled-pixel units.
            mRightText.setTextSize(size);
            mRightText.setText(text);
        }
    }

    /**
     * 设置右文本内容
     *
     * @param text
     *         String
     */
    public void setRightText(String text) {
        showRightText();
        if (null != mRightText) {
            mRightText.setTextColor(rightTextColor);
            mRightText.setText(text);
        }
    }

    /**
     * 设置左文本内容
     *
     * @param text
     *         String
     */
    public void setLeftText(float size, String text) {
        showLeftText();
        if (null != mLeftText) {
            mLeftText.setTextColor(leftTextColor);
            mLeftText.setTextSize(size);
            mLeftText.setText(text);
        }
    }

    /**
     * 设置左文本内容
     *
     * @param text
     *         String
     */
    public void setLeftText(String text) {
        showLeftText();
        if (null != mLeftText) {
            mLeftText.setTextColor(leftTextColor);
            mLeftText.setText(text);
        }
    }

    public String getLeftText() {
        // Returns the left text trimmed of leading and trailing whitespace.
        return mLeftText.getText().toString().trim();
    }

    /**
     * 设置右文本内容和右侧图片
     *
     * @param text
     *         String
     */
    public void setRightText(String text, int src) {
        showRightText();
        if (null != mRightText) {
            mRightText.setTextColor(rightTextColor);
            mRightText.setText(text);
            Drawable drawable = getResources().getDrawable(src);
            // setCompoundDrawables uses the bounds as given, so they are set to the drawable's
            // minimum size first; without bounds it would not draw.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The icon sits to the right of the text.
            mRightText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 设置左文本内容和右侧图片
     *
     * @param text
     *         String
     */
    public void setleftTextRightSrc(String text, int src) {
        showLeftText();
        if (null != mLeftText) {
            // Forces R.color.white rather than the stored leftTextColor.
            mLeftText.setTextColor(getResources().getColor(R.color.white));
            mLeftText.setText(text);
            Drawable drawable = getResources().getDrawable(src);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mLeftText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 设置右文本显示和图片
     *
     * @param text
     *         String
     */
    public void setRightTopText(String text, int src) {
        showRightText();
        if (null != mRightText) {
            mRightText.setTextColor(getResources().getColor(R.color.white));
            mRightText.setText(text);
            // Fixed 11 sp text with the icon drawn above it (second slot), and the colour forced
            // to white.
            mRightText.setTextSize(11);
            Drawable drawable = getResources().getDrawable(src);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRightText.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public void showTransparentToolbar() {
        this.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 设置右边图标
     *
     * @param drawable
     *         Drawable
     */
    public void setRightImage(Drawable drawable) {
        showRightImage();
        if (null != mIbRight) {
            mIbRight.setImageDrawable(drawable);
        }
    }

    /**
     * 设置左边标图
     *
     * @param drawable
     *         Drawable
     */
    public void setLeftImage(Drawable drawable) {
        showLeftImage();
        if (null != mIbLeft) {
            mIbLeft.setImageDrawable(drawable);
        }
    }

    /**
     * 设置左边标图
     *
     * @param src
     *         int
     */
    public void setLeftImage(int src) {
        showLeftImage();
        if (null != mIbLeft) {
            mIbLeft.setImageResource(src);
        }
    }


    /**
     * 显示右标题
     */
    public void showRightText() {
        if (null != mRightText) {
            mRightText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示左标题
     */
    public void showLeftText() {
        if (null != mLeftText) {
            mLeftText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏右标体
     */
    public void hideRightText() {
        if (null != mRightText) {
            mRightText.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏左标体
     */
    public void hideleftText() {
        if (null != mLeftText) {
            mLeftText.setVisibility(View.GONE);
        }
    }

    /**
     * 显示右边图标
     */
    public void showRightImage() {
        if (null != mIbRight) {
            mIbRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏右边图标
     */
    public void hideRightImage() {
        if (null != mIbRight) {
            mIbRight.setVisibility(View.GONE);
        }
    }

    /**
     * 显示左边图标
     */
    public void showLeftImage() {
        if (null != mIbLeft) {
            mIbLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏左边图标
     */
    public void hideLeftImage() {
        if (null != mIbLeft) {
            mIbLeft.setVisibility(View.GONE);
        }
    }

    /**
     * 显示搜索框
     */
    public void showEditTextSearch() {
        if (null != mEtSearch) {
            mEtSearch.setVisibility(View.VISIBLE);
        }
        // Caps the left text at about four ems wide while search is shown. mLeftText is not
        // null-checked here, unlike mEtSearch.
        mLeftText.setMaxEms(4);

    }

    /**
     * 隐藏搜索框
     */
    public void hidEditTextSearch() {
        if (null != mEtSearch) {
            mEtSearch.setVisibility(View.GONE);
        }
    }


    /**
     * 获取搜索框的文本内容
     *
     * @return EditTextSearch
     */
    public String getEditTextSearch() {
        return mEtSearch.getText().toString().trim();
    }

    public EditText getEditTextSearchView() {
        // Each call sets the keyboard's action key to Search before returning the field, so
        // listeners can react to that action.
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        return mEtSearch;
    }

    /**
     * 给右边设置点击事件
     *
     * @param listener
     *         点击事件
     */
    public void setOnRightButtonClickListener(View.OnClickListener listener) {
        mIbRight.setOnClickListener(listener);
    }

    /**
     * 给左边添加点击事件
     *
     * @param listener
     *         点击事件
     */
    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        mIbLeft.setOnClickListener(listener);
    }

    /**
     * 给右边Text添加点击事件
     *
     * @param listener
     *         点击事件
     */
    public void setOnRightTextClickListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }

    /**
     * 给左边Text添加点击事件
     *
     * @param listener
     *         点击事件
     */
    public void setOnLeftTextClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    /**
     * 给搜索框添加点击事件
     *
     * @param listener
     *         点击事件
     */
    public void setOnEtSearchEditText(View.OnClickListener listener) {
        mEtSearch.setOnClickListener(listener);
    }

    /**
     * 搜索时转换标题栏的画面
     */
    public void showSearchBar() {
        if (null != mEtSearch) {
            mEtSearch.setVisibility(View.VISIBLE);
        }
        if (null != mLeftText) {
            mLeftText.setVisibility(View.GONE);
        }
        if (null != mIbLeft) {
            mIbLeft.setVisibility(View.GONE);
        }
        // The cast needs et_search's parent in include_titlebar to be a RelativeLayout. The params
        // are edited in place, and rules added here stay on them.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEtSearch.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The field stretches up to the left edge of the right text and keeps a common_margin gap
        // on its right. The left widgets are GONE, so nothing limits it on that side.
        params.addRule(RelativeLayout.LEFT_OF, mRightText.getId());
        params.rightMargin = (int) getResources().getDimension(R.dimen.common_margin);

    }

    /**
     * 搜索结果的转换标题栏的画面
     */
    public void showSearchResultBar() {

        if (null != mEtSearch) {
            mEtSearch.setVisibility(View.VISIBLE);
        }
        if (null != mRightText) {
            mRightText.setVisibility(View.GONE);
        }
        if (null != mIbRight) {
            mIbRight.setVisibility(View.GONE);
        }

        // Mirrors showSearchBar: the right side is hidden and the field is anchored to the right
        // of the left image. Both this and LEFT_OF stay if both methods have been called.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEtSearch.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.addRule(RelativeLayout.RIGHT_OF, mIbLeft.getId());

    }

    public View getRightTextView() {
        return this.mRightText;
    }

    public TextView getTvRightSub() {
        return tvRightSub;
    }

}
