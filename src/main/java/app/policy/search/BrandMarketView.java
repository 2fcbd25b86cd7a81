/*
 * Shows brands under three tabs (added, company and all brands) as a four-column grid or an
 * alphabetic list. Each tab's request runs on Schedulers.io, filters the result there where
 * needed, and returns on the main thread to showBrands. showBrands reads filterMode and viewMode
 * to pick the layout and caches the list in brands for toggleViewMode. Tapping a brand writes two
 * per-user preference entries: a brand-id-to-create-time map under userId_history and a recent
 * list of at most four under userId_recent. The grid's new badge reads that map back.
 */
package app.policy.search;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.AppContext;
import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.policy.bean.EventGetBrandProduct;
import com.calvivik.m.policy.bean.EventHasOpenInsurance;
import com.calvivik.m.policy.bean.EventOpenPolicyUrl;
import com.calvivik.m.proposal_v2.widget.dialog.EBTProgressDialog;
import com.calvivik.m.proposal_v2.widget.view.RadioCellNormal;

import app.core.base.ApiManager;
import app.adapter.RecyclerAdapter;
import app.adapter.ViewHolder;
import app.main.core.ui.list.base.BaseItemView;
import app.common.mvp.view.BrandListItem;
import base.common.core.lib.util.AppLogger;
import app.core.base.lib.helper.PreferenceUtils;
import app.policy.adapter.BrandListAdapter;
import app.download.util.DateUtils;
import app.download.util.JsonUtils;
import app.widget.SpacingItemDecoration;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Brand market header with three tabs and a grid/list toggle. It registers itself with the event
 * bus in the constructor so onEvent can be delivered, leaves it when detached from the window and
 * registers again when attached.
 */
public class BrandMarketView extends BaseItemView {
    public TextView searchPolicyText;
    public RecyclerView recyclerView;

    /**
     * filterMode is 1, 2 or 3 for the added, company and all tabs, as set in onTabSelected.
     * viewMode 1 is the grid and 2 the list. Both start at 1, and update resets them to 1.
     */
    public int filterMode = 1, viewMode = 1;  //筛选模式、显示模式
    /**
     * Alpha of the last header row added in list mode, trimmed; each list-mode showBrands starts it
     * over.
     */
    public String lastAlpha = "";
    public RadioCellNormal alreadyRadio,  //已添加
            corpRadio, //公司品牌
            allRadio;
    public ImageView viewModeButton;
    /**
     * Last list passed to showBrands, kept so toggleViewMode can redraw without a new request;
     * null until the first load.
     */
    public List<Brand> brands;

    /**
     * Built in initProgressDialog as non-cancelable, so it stays up until showBrands or a failure
     * callback dismisses it.
     */
    public EBTProgressDialog progressDialog;

    /**
     * One shared instance, so showBrands can remove it before adding and never stacks spacing when
     * the grid is redrawn.
     */
    public SpacingItemDecoration itemDecoration;  //表格item间距

    public BrandMarketView(Context context) {
        this(context,null);
    }

    public BrandMarketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandMarketView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LinearLayout.inflate(context, R.layout.layout_title_brand_market, this);

        alreadyRadio = (RadioCellNormal) findViewById(R.id.rcn1);
        corpRadio = (RadioCellNormal) findViewById(R.id.rcn2);
        allRadio = (RadioCellNormal) findViewById(R.id.rcn3);
        viewModeButton = (ImageView) findViewById(R.id.change_type);
        searchPolicyText = (TextView) findViewById(R.id.tvSearchPolicy);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A grid of four until the first showBrands, which sets a fresh layout manager on every
        // call.
        recyclerView.setLayoutManager(
                new GridLayoutManager(getContext(),
                        4));
        searchPolicyText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventOpenPolicyUrl());
                    }
                });
        EventBus.getDefault().register(this);
        alreadyRadio.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTabClicked(BrandMarketView.this, v.getId());
                    }
                });
        corpRadio.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTabClicked(BrandMarketView.this, v.getId());
                    }
                });
        allRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(BrandMarketView.this, v.getId());
            }
        });
        viewModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewModeClicked(BrandMarketView.this);
            }
        });


        itemDecoration = new SpacingItemDecoration(4, 20, true);
        // Must run in the constructor, because every request method calls showLoading, which uses
        // progressDialog without a null check.
        initProgressDialog();
    }

    /**
     * 获取全部品牌
     */

    private void getAllBrand() {
        // Dismissed again in showBrands or onAllBrandsFailed.
        showLoading(true);
        ApiManager.getBrandApi().getAllBrands()
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    // Runs on the IO thread and edits the response's list in place, so
                    // onAllBrandsLoaded already receives the trimmed list.
                    List<Brand> brands = result.getData();
                    if (null != brands && brands.size() > 0) {
                        List<Brand> brandsToRemove = new ArrayList<Brand>();
                        for (Brand brand : brands) {
                            // A brand is dropped only when all three hold: not open for insurance,
                            // no insure URL and zero products. Example: isOpenInsurance 0, empty
                            // URL and productCount 3 stays; the same brand with productCount 0
                            // goes.
                            if (brand.getIsOpenInsurance() == 0
                                    && TextUtils.isEmpty(brand.getInsureUrl())
                                    && brand.getProductCount() == 0) {
                                brandsToRemove.add(brand);
                            }
                        }
                        // Matches are gathered first and removed after the loop, since removing
                        // inside the for-each would throw ConcurrentModificationException.
                        brands.removeAll(brandsToRemove);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAllBrandsLoaded(result), e -> onAllBrandsFailed(e));
    }

    private void getAlready() {
        showLoading(true);
        ApiManager.getBrandApi().getAllBrands()
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    List<Brand> brands = result.getData();
                    if (null != brands && brands.size() > 0) {
                        List<Brand> brandsToRemove = new ArrayList<>();
                        for (Brand brand : brands) {
                            // The added tab keeps only brands with at least one product; zero or
                            // negative counts are dropped regardless of insurance state.
                            if (brand.getProductCount() <= 0) {
                                brandsToRemove.add(brand);
                            }
                        }
                        brands.removeAll(brandsToRemove);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAlreadyLoaded(result), e -> onAlreadyFailed(e));
    }

    private void onAllBrandsLoaded(BaseDataResult<List<Brand>> result) {
        List<Brand> brandList = result.getData();
        showBrands(brandList);
    }

    /**
     * On failure the dialog closes, but the recycler keeps whatever it last showed.
     */
    private void onAllBrandsFailed(Throwable e) {
        showLoading(false);
    }

    private void onAlreadyLoaded(BaseDataResult<List<Brand>> result) {
        brands = result.getData();
        showBrands(brands);
    }

    private void onAlreadyFailed(Throwable e) {
        showLoading(false);
    }

    private void onCorpBrandsLoaded(BaseDataResult<List<Brand>> result) {
        List<Brand> brandList = result.getData();
        showBrands(brandList);
    }

    private void onCorpBrandsFailed(Throwable e) {
        showLoading(false);
    }

    public final void getCorpBrands() {
        showLoading(true);
        // Unlike the other two tabs, the company list is shown unfiltered.
        ApiManager.getBrandApi().getCorpBrandList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCorpBrandsLoaded(result), e -> onCorpBrandsFailed(e));

    }

    /**
     * List mode is used for viewMode 2 and always on the all-brands tab, whose toggle is hidden.
     * Example with alphas A, A, B: header A, item, item, header B, item. A null alpha adds an item
     * with no header, and null brands list nothing.
     */
    public final void showBrands(List list) {
        showLoading(false);
        brands = list;
        // filterMode 3 forces the list even when viewMode is 1.
        if (viewMode == 2 || filterMode == 3) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The grid spacing is removed so list rows are not padded like grid cells.
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(layoutManager);
            // Type 1 rows are alpha headers and type 2 rows are brands. Both carry the brand, so
            // the callback's lookup by position finds one either way.
            List<BrandListItem> itemList = new ArrayList<>();
            // A brand tap saves the same history and recent entry as the grid's.
            BrandListAdapter adapter = new BrandListAdapter((v, position) -> {
                saveBrandHistory(itemList.get(position).brand);
                saveRecentBrand(itemList.get(position).brand);
            });
            lastAlpha = "";
            for (Brand b :
                    brands == null ? new ArrayList<Brand>() : brands) {
                // Grouping compares trimmed alphas, so "A " after "A" adds no new header. A null
                // alpha leaves lastAlpha unchanged, so with A, null, A the third brand still joins
                // the A group: header A, item, item, item.
                if (null == b.getAlpha() || lastAlpha.equals(b.getAlpha().trim())) {
                    itemList.add(new BrandListItem(2, b));
                } else {
                    lastAlpha = b.getAlpha().trim();
                    itemList.add(new BrandListItem(1, b));
                    itemList.add(new BrandListItem(2, b));
                }
            }
            adapter.setData(itemList);
            recyclerView.setAdapter(adapter);
        } else if (viewMode == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Removing before adding keeps exactly one decoration however many times the grid is
            // redrawn.
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
            RecyclerAdapter brandAdapter = createBrandAdapter(brands);
            recyclerView.setAdapter(brandAdapter);
        }
    }

    public final void onTabSelected(int checkId) {
        // Checks the tapped cell first; the matching branch then unchecks the other two. An id
        // matching none of the three only checks that cell.
        RadioCellNormal radioCellNormal = (RadioCellNormal) findViewById(checkId);
        radioCellNormal.setCheck(true);
        if (checkId == alreadyRadio.getId()) {//已添加
            filterMode = 1;
            viewModeButton.setVisibility(View.VISIBLE);
            corpRadio.setCheck(false);
            allRadio.setCheck(false);
            getAlready();
        } else if (checkId == corpRadio.getId()) { //公司品牌
            filterMode = 2;
            viewModeButton.setVisibility(View.VISIBLE);
            alreadyRadio.setCheck(false);
            allRadio.setCheck(false);
            getCorpBrands();
        } else if (checkId == allRadio.getId()) {//全部品牌
            filterMode = 3;
            // Hidden on the all tab, where showBrands always lists, so a toggle would change
            // nothing visible there.
            viewModeButton.setVisibility(View.GONE);
            alreadyRadio.setCheck(false);
            corpRadio.setCheck(false);
            getAllBrand();
        }
    }


    public static void onTabClicked(BrandMarketView brandMarketView, int id) {
        brandMarketView.onTabSelected(id);
    }

    public static void onViewModeClicked(BrandMarketView brandMarketView) {
        brandMarketView.toggleViewMode();
    }

    public final void toggleViewMode() {
        // Flips between 1 and 2. The button carries icon_list while viewMode is 1 and icon_grid
        // while it is 2.
        viewMode = viewMode == 1 ? 2 : 1;
        viewModeButton.setImageResource(viewMode == 1 ? R.drawable.icon_list : R.drawable.icon_grid);
        // Redraws the cached brands; no request is made.
        showBrands(brands);
    }

    public final RecyclerAdapter createBrandAdapter(final List<Brand> list) {
        RecyclerAdapter<Brand> adapter = new RecyclerAdapter<Brand>(getContext(),
                R.layout.view_online_policy_filter_brand_v2, list) {
            @Override
            public void convert(ViewHolder holder, int pos) {
                // list is the same instance showBrands cached, so binding and clicks both index
                // the current data.
                final Brand brand = list.get(pos);

                ImageView companyLogo = (ImageView) holder.getView(R.id.ivMiniLogo);

                Glide.with(BrandMarketView.this.getContext()).load(brand.getMiniLogo())
                        .placeholder(R.drawable.empty_photo)
                        .dontAnimate()
                        .into(companyLogo);

                TextView tvBrandName = (TextView) holder.getView(R.id.tvBrandName);
                tvBrandName.setText(brand.getBrandShortName());
                TextView textView = (TextView) (holder.getView(R.id.tvNoLogin));
                // Only an isOpenInsurance of exactly 1 shows tvNoLogin; any other value hides it.
                if (brand.getIsOpenInsurance() == 1) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }

                View ivNew = holder.getView(R.id.ivBrandNew);
                // History is re-read and parsed from preferences for each bound row, so a tap
                // saved by saveBrandHistory shows on the next bind.
                String userId = String.valueOf(AppContext.getCurrentUser().getUserId());
                String fileNameHistory = userId + "_history";
                String saveHistory = PreferenceUtils.getString(BrandMarketView.this.getContext(), fileNameHistory);
                if (TextUtils.isEmpty(saveHistory)) {
                    updateNewBadge(brand, ivNew, 33);
                } else {
                    HashMap<String, String> brandMap = JsonUtils.fromJson(saveHistory, HashMap.class);
                    // Keys are brand ids as strings; values are the createTime recorded at the
                    // last tap.
                    String time = brandMap.get("" + brand.getBrandId());
                    if (time != null) {
                        // An unchanged createTime means the brand was already seen, so it gets no
                        // badge.
                        if (time.equals(brand.getCreateTime())) {
                            ivNew.setVisibility(View.GONE);
                        } else {
                            Date recordedDate = DateUtils.parseDate(time); //上次记录品牌时间
                            Date nowDate = DateUtils.now(); //此次记录品牌时间
                            // Otherwise the age of the recorded time decides: 1 to 29 days shows
                            // the badge, while a record from today (0 days) or from 30 days back
                            // hides it.
                            int days = DateUtils.daysBetween(recordedDate, nowDate);

                            if (days > 0 && days < 30) {
                                ivNew.setVisibility(View.VISIBLE);
                            } else {
                                ivNew.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        updateNewBadge(brand, ivNew, 30);
                    }
                }
            }
        };
        // Unlike the list-mode callback, a grid tap also posts EventGetBrandProduct.
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Brand brand = list.get(position);
                saveBrandHistory(brand);
                saveRecentBrand(brand);
                // The posted Brand copies only selected fields: logo goes into longLogo, miniLogo
                // into logoRes, and createTime is not copied.
                Brand b = new Brand();
                b.setBrandId(brand.getBrandId());
                b.setBrandName(brand.getBrandName());
                b.setBrandShortName(brand.getBrandShortName());
                b.setProductCount(brand.getProductCount());
                b.setLongLogo(brand.getLogo());
                b.setLogoRes(brand.getMiniLogo());
                b.setIsOpenInsurance(brand.getIsOpenInsurance());
                b.setOpenState(brand.getOpenState());
                b.setInsureUrl(brand.getInsureUrl());

                EventBus.getDefault().post(new EventGetBrandProduct(b));
            }
        });
        return adapter;
    }

    /**
     * The per-user key userId_history holds a JSON object mapping brand id to createTime.
     */
    public void saveBrandHistory(Brand currBrand) {
        String userId = String.valueOf(AppContext.getCurrentUser().getUserId());
        String fileName = userId + "_history";
        String saveHistory = PreferenceUtils.getString(getContext(), fileName);
        if (TextUtils.isEmpty(saveHistory)) {
            HashMap<String, String> brandMap = new HashMap<String, String>();
            brandMap.put("" + currBrand.getBrandId(), currBrand.getCreateTime());
            String json = JsonUtils.toJson(brandMap);
            PreferenceUtils.putString(getContext(), fileName, json);

        } else {
            HashMap<String, String> brandMap = JsonUtils.fromJson(saveHistory, HashMap.class);
            boolean isSame = false;
            Object time = brandMap.get("" + currBrand.getBrandId());
            // Writes only when the stored time differs or is missing. Example: with stored
            // {"12":"t1"}, a tap on brand 12 with createTime t1 writes nothing, while createTime
            // t2 replaces the entry with t2.
            if (time != null && time.equals(currBrand.getCreateTime())) {
                isSame = true;
            }
            if (!isSame) {
                brandMap.put("" + currBrand.getBrandId(), currBrand.getCreateTime());
                String json = JsonUtils.toJson(brandMap);
                PreferenceUtils.putString(getContext(), fileName, json);
            }
        }
    }

    public void saveRecentBrand(Brand currentBrand) {
        // Only these fields are stored, so recent entries lack the full name and logos.
        Brand recentBrand = new Brand();
        recentBrand.setBrandId(currentBrand.getBrandId());
        recentBrand.setBrandShortName(currentBrand.getBrandShortName());
        recentBrand.setIsOpenInsurance(currentBrand.getIsOpenInsurance());
        recentBrand.setOpenState(currentBrand.getOpenState());
        recentBrand.setProductCount(currentBrand.getProductCount());
        recentBrand.setInsureUrl(currentBrand.getInsureUrl());
        recentBrand.setCreateTime(currentBrand.getCreateTime());

        String userId = String.valueOf(AppContext.getCurrentUser().getUserId());
        String fileName = userId + "_recent";
        String saveRecent = PreferenceUtils.getString(getContext(), fileName);

        if (TextUtils.isEmpty(saveRecent)) {
            List<Brand> brandList = new ArrayList<>();
            brandList.add(recentBrand);
            String json = JsonUtils.toJson(brandList);
            PreferenceUtils.putString(getContext(), fileName, json);

        } else {
            //还原出list
            List<Brand> brandList = JsonUtils.fromJsonList(saveRecent, Brand.class);
            List<Brand> sameList = new ArrayList<>();
            if (brandList != null && brandList.size() > 0) {
                for (Brand saved : brandList) {
                    // Earlier entries with the same id are removed, so the brand appears once, at
                    // the end.
                    if (saved.getBrandId() == currentBrand.getBrandId()) {
                        sameList.add(saved);
                    }
                }
            }
            if (sameList.size() > 0) {
                brandList.removeAll(sameList);
            }
            brandList.add(recentBrand);
            // Newest entries sit at the end, and the list is capped at four by dropping the head.
            // Example: from [1,2,3,4], a tap on 2 gives [1,3,4,2]; a tap on 5 gives [1,2,3,4,5],
            // trimmed to [2,3,4,5].
            if (brandList.size() > 4) {
                brandList.remove(0);
            }
            String json = JsonUtils.toJson(brandList);
            PreferenceUtils.putString(getContext(), fileName, json);
        }
    }

    public void updateNewBadge(Brand brand, View ivNew, int days) {
        if (brand.getCreateTime() != null) {
            Date createDate = DateUtils.parseDate(brand.getCreateTime());
            Date nowDate = DateUtils.now();
            int currDays = DateUtils.daysBetween(createDate, nowDate);
            // Visible only when 0 < age < days, so a brand created today, or days or more ago,
            // gets no badge; a null createTime also hides it.
            if (currDays > 0 && currDays < days) {
                ivNew.setVisibility(View.VISIBLE);
            } else {
                ivNew.setVisibility(View.GONE);
            }
        } else {
            ivNew.setVisibility(View.GONE);
        }
    }

    public void initProgressDialog() {
        progressDialog = new EBTProgressDialog(getContext());
        // Neither back nor an outside touch closes it, so only showLoading(false) does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void showLoading(boolean isShow) {
        if (isShow) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already registers, so this check avoids registering twice on the first
        // attach, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public  void onEvent(EventHasOpenInsurance event) {
        // Only logs the flag; nothing in the view changes.
        AppLogger.e("接收EventHasOpenInsurance=" + event.hasOpenInsurance);
    }

    @Override
    public void update(Object... args) {
        // Returns to the added tab in grid mode and reloads it; the radio cells' checked state is
        // left as it was.
        filterMode = 1;
        viewMode = 1;
        String userId = (String) args[0];
        getAlready();
    }
}
