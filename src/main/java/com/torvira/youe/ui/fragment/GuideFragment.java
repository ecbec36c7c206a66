/*
 * Shows the first-run guide pages in a ViewPager. initViewsAndEvents asks the presenter for guide
 * images. On success the returned list is stored; on failure the message is toasted. Either way
 * initFakeData then builds one full-size ImageView page per entry, or three bundled images when no
 * entries are held. The presenter is created in registrPresenter, and the remaining contract and
 * page-change callbacks do nothing.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ToastUtils;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.UpdateAccountBean;
import com.torvira.youe.model.bean.GuideBean;
import com.torvira.youe.model.bean.SplashAdverBean;
import com.torvira.youe.presenter.GuidePresenter;
import com.torvira.youe.presenter.contract.GuideContract;
import com.torvira.youe.ui.activity.AdverActivity;
import com.torvira.youe.ui.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseMvpFragment implements ViewPager.OnPageChangeListener, GuideContract.View {

    TextView tvNext;

    ViewGroup viewPoints;

    ViewPager mViewPager;

    private GuideAdapter mAdapter;
    private ImageView[] mImageViews;
    private ImageView imageView;
    private ArrayList<View> mViewPagers = new ArrayList<>();

    /**
     * 启动界面图片id
     */
    private int[] guideImage;
    /**
     * Guide entries from the last successful request; null until then, which makes initFakeData
     * use the bundled images.
     */
    private List<GuideBean.ResBean> bean;

    /**
     * Opens AdverActivity and finishes the host activity, so pressing back does not return to the
     * guide.
     */
    public void goNext2Adver(View v) {
        readyGo(AdverActivity.class);
        getActivity().finish();
    }

    private GuideContract.GuidePresenter mGuidePresenter;

    @Override
    protected BasePresenter registrPresenter() {
        // Also kept in mGuidePresenter, because initViewsAndEvents calls it directly.
        mGuidePresenter = new GuidePresenter(mContext, this);
        return mGuidePresenter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        guideImage = Constants.guideImage;
        try {
            // The arguments "1" and "0" are passed as given. The reply arrives through
            // onGetGuideListImgSucess or onGetGuideListImgFailed.
            mGuidePresenter.getGuideListImg("1", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFakeData() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // No entries gives exactly three local pages in a fixed order.
        if (bean == null || bean.size() == 0) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guide_1));
            imageView.setLayoutParams(params);
            mViewPagers.add(imageView);
            ImageView imageView1 = new ImageView(mContext);
            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guide_2));
            imageView1.setLayoutParams(params);
            mViewPagers.add(imageView1);
            ImageView imageView2 = new ImageView(mContext);
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guide_3));
            imageView2.setLayoutParams(params);
            mViewPagers.add(imageView2);


        } else {
            for (int i = 0; i < bean.size(); i++) {
                GuideBean.ResBean resBean = bean.get(i);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Picks a resource from guideImage: the last entry uses its last element, the one
                // before uses the second-to-last, and all others use the first. With four entries
                // and three images, i = 0..3 maps to 0, 0, 1, 2; a single entry maps to the last
                // image. Two or more entries need guideImage to hold at least two images.
                int index = 0;
                if (i == bean.size() - 1) {
                    index = guideImage.length - 1;
                } else if (i == bean.size() - 2) {
                    index = guideImage.length - 2;
                }
                ImageLoader.load(mContext, resBean.getUrl(), imageView, guideImage[index]);
                imageView.setLayoutParams(params);
                mViewPagers.add(imageView);
            }
        }


        // The adapter receives the page list only after all pages have been added.
        mAdapter = new GuideAdapter(mViewPagers);
        mViewPager.setAdapter(mAdapter);

        mViewPager.setOnPageChangeListener(this);


    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void getScreenSuccess(List<SplashAdverBean> bean) {

    }

    @Override
    public void getScreenFailed(String message) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void updateAccountSuccess(UpdateAccountBean bean) {

    }

    @Override
    public void updateAccountFaild(String message) {

    }

    @Override
    public void onGetGuideListImgSucess(Object bean) {
        // A non-list result throws ClassCastException here; a list of other element types fails
        // later, when its entries are read.
        List<GuideBean.ResBean> resBeans = (List<GuideBean.ResBean>) bean;
        this.bean = resBeans;
        initFakeData();
    }

    @Override
    public void onGetGuideListImgFailed(String message) {
        // bean is left as it was, so without an earlier success the three bundled pages are shown.
        ToastUtils.toast(mContext, message);
        initFakeData();
    }
}
