/*
 * Feeds a staggered-grid RecyclerView home page from two lists: section entries (contents), each
 * mapped from its numeric data type to one of nineteen view types and bound by its own holder
 * class, and a run of product cards (goodsList) after them. Positions below contents.size() are
 * sections, and products follow with index equal to position minus contents.size(). When goods are
 * present, the last position past the sections is the loading footer. When the last section has
 * data type 9 it is drawn as a row of up to four sort tabs, whose choice is kept in sortIndex and
 * selectedTag and reported to the HomePageFragment listener. Sections and the footer span the full
 * grid width while products fill single columns. Setters swap the lists or flags, and all but
 * setFooterVisible, setSelectedTag and setSortIndex redraw everything with notifyDataSetChanged.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.module.base.homepage.bean.GoodsRecommendBean;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.homepage.holder.HomeAdvPager;
import com.zenvolio.app.module.base.homepage.holder.GridHolder;
import com.zenvolio.app.module.base.homepage.holder.StatsCountHolder;
import com.zenvolio.app.module.base.homepage.holder.TripCardHolder;
import com.zenvolio.app.module.base.homepage.holder.AdvHolder;
import com.zenvolio.app.module.base.homepage.holder.BannerHolder;
import com.zenvolio.app.module.base.homepage.holder.LeaderHolder;
import com.zenvolio.app.module.base.homepage.holder.ImageListHolder;
import com.zenvolio.app.module.base.homepage.holder.SingleImageHolder;
import com.zenvolio.app.module.base.homepage.holder.EventHolder;
import com.zenvolio.app.module.base.homepage.holder.HomeScrollGridHolder;
import com.zenvolio.app.module.base.homepage.holder.ScrollGridHolder;
import com.zenvolio.app.module.base.homepage.holder.NinePictureHolder;
import com.zenvolio.app.module.base.homepage.holder.GridPageHolder;
import com.zenvolio.app.module.base.homepage.holder.GoodsDetailsHolder;
import com.zenvolio.app.module.base.homepage.holder.HomeEventHolder;
import com.zenvolio.app.module.base.homepage.holder.HomeLeaderItemHolder;
import com.zenvolio.app.module.base.homepage.holder.HomeGridHolder;
import com.zenvolio.app.module.base.homepage.holder.FourImageHolder;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.base.image.glide.direction.Direction;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.module.base.homepage.goods.HomePageFragment;
import com.zenvolio.app.module.outdoors.activity.OutDoorsCommentActivity;
import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app.module.shopping.bean.GoodsDetails;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.tag.TagItem;
import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids are separate from the data type numbers in HomeTypeContent, and
     * getItemViewType translates one to the other, so data type 7, for example, becomes
     * TYPE_BANNER (4).
     */
    private static final int TYPE_BANNER = 4;
    private static final int TYPE_PAGER = 1;
    private static final int TYPE_GRID = 3;
    private static final int TYPE_LIST = 2;
    private static final int TYPE_MENU = 5;
    private static final int TYPE_PRODUCT = 6;
    private static final int TYPE_TOGETHER = 10;
    private static final int TYPE_TRIP_CARD = 11;
    private static final int TYPE_CIRCUM = 12;
    private static final int TYPE_EVENT = 9;
    private static final int TYPE_LEADER = 13;
    private static final int TYPE_FLOW = 14;
    private static final int TYPE_NINE_IMG = 15;
    private static final int TYPE_DIFF_FUNCTION = 16;
    private static final int TYPE_GRID_PAGE = 17;
    private static final int TYPE_SHOP_SORT = 18;
    private static final int TYPE_SIMPLE_EVENT = 19;
    /**
     * Also the fallback for any unrecognised section data type, so an unknown section is bound as
     * a footer-style row.
     */
    private static final int TYPE_LOADING = 7;
    private static final int TYPE_SINGLE_GRID = 8;
    /**
     * Page sections in display order; a section's index in this list equals its adapter position.
     */
    private List<HomeTypeContent> contents;
    /**
     * Product cards shown after the sections; a card's index here is its adapter position minus
     * contents.size().
     */
    private List<GoodsDetails> goodsList;
    /**
     * When true, product cards are bound INVISIBLE and keep their grid space; every setGoodsList
     * call clears it.
     */
    private boolean goodsHidden;
    /**
     * activity supplies inflation, Glide loads and resources to this adapter and its holders, and
     * listener receives tab selections, the bound tab section and praiseItem calls.
     */
    BaseActivity activity;
    HomePageFragment listener;
    /**
     * The footer spinner shows only while footerVisible is true and noMore is false; noMore starts
     * true, so the footer is blank until setNoMore(false).
     */
    private boolean footerVisible = true;
    private boolean noMore = true;
    private LayoutInflater inflater;
    private RoundedCornersTransformation topRoundTransform;
    private RoundedCornersTransformation roundTransform;
    private RoundedCornersTransformation smallRoundTransform;
    private DisplayMetrics displayMetrics;
    /**
     * Sort column of the highlighted tab, read from that tab view's tag; it keeps its old value
     * when the tag is null.
     */
    private String selectedTag;
    /**
     * Tab index 0 to 3, applied again every time the tab row is rebound, so a recycled row shows
     * the same selection.
     */
    private int sortIndex;

    public HomeAdapter(BaseActivity activity, HomePageFragment listener) {
        this.activity = activity;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
        // The 6 dp and 3 dp corner radii are converted to pixels once, and all three
        // transformations share Glide's bitmap pool and are reused by every bind;
        // topRoundTransform rounds only the top corners and is used for product images.
        topRoundTransform =
                new RoundedCornersTransformation(Glide.get((Context) activity).getBitmapPool(),
                        ScreenUtil.dpToPx(6.0F), Direction.TOP);
        roundTransform = new RoundedCornersTransformation(Glide.get((Context) activity).getBitmapPool(),
                ScreenUtil.dpToPx(6.0F));
        smallRoundTransform = new RoundedCornersTransformation(Glide.get((Context) activity).getBitmapPool(),
                ScreenUtil.dpToPx(3.0F));
        // Cached screen metrics handed to holders on each bind.
        displayMetrics = BaseUtils.getDisplayMetrics(activity);
    }

    /**
     * Highlights tab 0 to 3 in the given row, clearing the other three first, and records that
     * tab's sort column in selectedTag. sortIndex is stored and the fragment's selectTab is called
     * for any index, including one outside 0 to 3, where the highlight is left as it was. For
     * example, index 2 selects saleCountView, and if bindGoodsTabs gave it a tag, selectedTag
     * becomes that column.
     */
    void selectTab(int index, StatsCountHolder holder) {
        if (index == 0) {
            resetTabs(holder);
            holder.onlineTimeView.setSelected(true);
            selectedTag = tagOf(holder.onlineTimeView);
        } else if (index == 1) {
            resetTabs(holder);
            holder.browseCountView.setSelected(true);
            selectedTag = tagOf(holder.browseCountView);
        } else if (index == 2) {
            resetTabs(holder);
            holder.saleCountView.setSelected(true);
            selectedTag = tagOf(holder.saleCountView);
        } else if (index == 3) {
            resetTabs(holder);
            holder.otherCountView.setSelected(true);
            selectedTag = tagOf(holder.otherCountView);
        }
        sortIndex = index;
        // The fragment is told on every call, including each rebind of the tab row from
        // onBindViewHolder.
        listener.selectTab(index);
    }

    /**
     * Reads the sort column that bindGoodsTabs stored as the view's tag; with no tag the current
     * selectedTag is returned, so the selection keeps its previous column.
     */
    private String tagOf(View view) {
        Object tag = view.getTag();
        return tag != null ? tag.toString() : selectedTag;
    }

    /**
     * Turns up to four labels into checked tag chips titled '#' plus the label, coloured from
     * InterestTagHelper when a colour exists for that index. setTags runs even with an empty list,
     * which clears chips left on a recycled view. Example: six labels give four chips with ids 0
     * to 3, while the colours are picked for all six.
     */
    private void bindTags(LinearLayout tagLayout, TagListView tagListView, List<String> labels) {
        List<TagItem> tags = new ArrayList<>();
        if (labels != null && labels.size() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
            int[] colors = InterestTagHelper.pickColors(labels.size());
            // at most four tags are shown
            for (int index = 0; index < Math.min(4, labels.size()); index++) {
                TagItem tag = new TagItem();
                tag.setId(index);
                tag.setChecked(true);
                tag.setTitle("#" + labels.get(index));
                // A null or shorter colour array leaves that chip with its default background.
                if (colors != null && colors.length > index) {
                    tag.setBackgroundColor(colors[index]);
                }
                tag.setTextSize(12.0F);
                tag.setLeftPadding(12);
                tag.setRightPadding(12);
                tags.add(tag);
            }
        } else {
            tagLayout.setVisibility(View.GONE);
        }
        tagListView.setTags(tags);
    }

    /**
     * Fills the praise row's avatar slots, the children after the first, from the item's praise
     * list, and hides the whole row when there are no praises. Slots past the list become
     * INVISIBLE, so the row keeps a fixed width. The last slot turns into a 'more' button, which
     * opens the like list for prefix_key, only when the list has a praise for that slot and
     * getPraiseNum exceeds the slot count.
     */
    private void bindPraises(HomeItemContent contentBean, LinearLayout praiseLayout, String key,
                             String prefix) {
        List<GoodsRecommendBean> praises = contentBean.getPraises();
        if (praises != null && praises.size() > 0) {
            praiseLayout.setVisibility(View.VISIBLE);
            // the first child is not an avatar slot
            int slotCount = praiseLayout.getChildCount() - 1;
            for (int index = 0; index < slotCount; index++) {
                // The cast needs every child after the first to be an ImageView.
                ImageView avatarView = (ImageView) praiseLayout.getChildAt(index + 1);
                if (index < praises.size()) {
                    avatarView.setVisibility(View.VISIBLE);
                    // childCount minus 2 is the last slot index. Example: six children give five
                    // slots; with five praises loaded and getPraiseNum 12, slots 0 to 3 show
                    // avatars and slot 4 the more icon, while with getPraiseNum 5 all five show
                    // avatars.
                    if (index == praiseLayout.getChildCount() - 2 && contentBean.getPraiseNum() > slotCount) {
                        // last slot becomes a "more" button when there are more praises than slots
                        avatarView.setOnClickListener(new LikeListClickListener(this,
                                prefix + "_" + key));
                        avatarView.setImageResource(R.drawable.shopping_found_details_more_normal);
                    } else {
                        GoodsRecommendBean bean = praises.get(index);
                        avatarView.setOnClickListener(new RecommendProfileClickListener(this, bean));
                        // The avatar URL is requested at 30.34 by 30.34 through BaseUtils and
                        // drawn circle-cropped.
                        Glide.with((Activity) activity)
                                .load(BaseUtils.transformImageUrl(bean.getImg_path(), 30.34F, 30.34F))
                                .placeholder(R.drawable.placeholder_avatar108)
                                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                                .into(avatarView);
                    }
                } else {
                    avatarView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // GONE removes the row's space entirely when nothing is praised.
            praiseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all four tabs so that only the one selectTab sets afterwards is highlighted.
     */
    private void resetTabs(StatsCountHolder holder) {
        holder.onlineTimeView.setSelected(false);
        holder.browseCountView.setSelected(false);
        holder.saleCountView.setSelected(false);
        holder.otherCountView.setSelected(false);
    }

    /**
     * Shows one tab per entry in the section's content list, up to four, in list order, storing
     * each entry's sort column as the view tag for tagOf and its title as the label. All tabs are
     * hidden first, so a recycled row never keeps tabs from an earlier section, and the nested
     * checks reveal tab k only when the list has more than k entries. The fragment gets the
     * section through bindTypeContent before any tab is filled; an out-of-range position leaves
     * every tab hidden and the fragment untold.
     */
    private void bindGoodsTabs(StatsCountHolder holder, int position) {
        hideTabs(holder);
        if (contents != null && contents.size() > position) {
            HomeTypeContent bean = contents.get(position);
            listener.bindTypeContent(bean);
            if (bean.getContent() != null && bean.getContent().size() > 0) {
                holder.onlineTimeView.setVisibility(View.VISIBLE);
                holder.onlineTimeView.setTag(bean.getContent().get(0).getSortColumn());
                holder.onlineTimeText.setText(bean.getContent().get(0).getTitle());
                if (bean.getContent().size() > 1) {
                    holder.browseCountView.setVisibility(View.VISIBLE);
                    holder.browseCountView.setTag(bean.getContent().get(1).getSortColumn());
                    holder.browseCountText.setText(bean.getContent().get(1).getTitle());
                    if (bean.getContent().size() > 2) {
                        holder.saleCountView.setVisibility(View.VISIBLE);
                        holder.saleCountView.setTag(bean.getContent().get(2).getSortColumn());
                        holder.saleCountText.setText(bean.getContent().get(2).getTitle());
                        if (bean.getContent().size() > 3) {
                            holder.otherCountView.setVisibility(View.VISIBLE);
                            holder.otherCountView.setTag(bean.getContent().get(3).getSortColumn());
                            holder.otherCountText.setText(bean.getContent().get(3).getTitle());
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds an overlapping row of circular liker avatars inside a FrameLayout, placing each one
     * by its left margin. At most maxCount avatars appear, and when there are more likers an extra
     * slot holds a 'more' image that opens a liker list, chosen by whether prefix is empty. Views
     * are added from the last index down to zero, so in the FrameLayout lower-index avatars are
     * drawn over higher ones.
     */
    private void bindHeadCovers(List<GoodsRecommendBean> praises, FrameLayout coverLayout, String id,
                                int maxCount, int width, String prefix) {
        // Old avatars are dropped first because the row is rebuilt on every bind of a recycled
        // holder.
        coverLayout.removeAllViews();
        int count = 0;
        if (praises != null && praises.size() > 0) {
            count = praises.size();
        }
        // one extra slot for the "more" button
        if (count > maxCount) {
            // Example: 5 likers with maxCount 3 give count 4, three avatars plus more, while 2
            // likers give count 2 and no more slot.
            count = maxCount + 1;
        }
        int offset = 0;
        int spacing = activity.getResources().getDimensionPixelOffset(R.dimen.homeHeadCoverSpacing);
        // totalSpacing is subtracted from every left margin so the first avatar lands at 0; with
        // no likers count is 0, the loop never runs and the row stays empty.
        int totalSpacing = (count - 1) * spacing;
        for (int index = count - 1; index >= 0; index--) {
            int left = width * index;
            // The more slot exists only when count was capped, so it is always the highest index
            // and the first view added.
            if (index == count - 1 && count == maxCount + 1) {
                // The more image is 2.33 dp larger than an avatar in each direction and is shifted
                // left by the same 2.33 dp.
                int moreLeft = left - totalSpacing - ScreenUtil.dpToPx(2.33F);
                ImageView moreView = new ImageView(activity);
                moreView.setBackgroundResource(R.drawable.shopping_home_add);
                coverLayout.addView(moreView);
                // The params are changed in place on the default object FrameLayout created during
                // addView.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) moreView.getLayoutParams();
                layoutParams.width = ScreenUtil.dpToPx(2.33F) + width;
                layoutParams.height = ScreenUtil.dpToPx(2.33F) + width;
                layoutParams.leftMargin = moreLeft;
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                if (TextUtils.isEmpty(prefix)) {
                    // A null or empty prefix, as passed for product cards, opens the goods liker
                    // list by id; otherwise the list is keyed prefix_id.
                    moreView.setOnClickListener(new GoodsLikersClickListener(this, id));
                } else {
                    moreView.setOnClickListener(new LikeListClickListener(this, prefix + "_" + id));
                }
            } else {
                // Here index is always below the praise count, since only the capped last slot
                // goes past the list.
                GoodsRecommendBean bean = praises.get(index);
                CircleImageView avatarView = new CircleImageView(activity);
                avatarView.setBorderColor(activity.getResources().getColor(R.color.white));
                avatarView.setBorderWidth(ScreenUtil.dpToPx(2.33F));
                avatarView.setTag(bean.getRid());
                coverLayout.addView(avatarView);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) avatarView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                // offset grows by spacing for each avatar below the last, moving it right to
                // cancel part of totalSpacing. Example with width w, spacing s, maxCount 3 and 5
                // likers: totalSpacing is 3s, the more image sits at 3w-3s-2.33 dp, and avatars 2,
                // 1 and 0 land at 2w-2s, w-s and 0, a step of w-s, so neighbours overlap by s.
                if (index != count - 1) {
                    offset += spacing;
                    left += offset;
                }
                layoutParams.leftMargin = left - totalSpacing;
                avatarView.setLayoutParams(layoutParams);
                avatarView.setOnClickListener(new RecommendProfileClickListener(this, bean));
                // Requested at 40.33 by 40.33 through BaseUtils and circle-cropped; the liker's
                // rid was kept as the view tag above.
                String url = BaseUtils.transformImageUrl(bean.getImg_path(), 40.33F, 40.33F);
                Glide.with((Activity) activity).load(url).placeholder(R.drawable.placeholder_avatar120)
                        .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                        .into(avatarView);
            }
        }
    }

    /**
     * Uses GONE so hidden tabs take no room in the row.
     */
    private void hideTabs(StatsCountHolder holder) {
        holder.onlineTimeView.setVisibility(View.GONE);
        holder.browseCountView.setVisibility(View.GONE);
        holder.saleCountView.setVisibility(View.GONE);
        holder.otherCountView.setVisibility(View.GONE);
    }

    /**
     * Counts the sections, adds one slot when the last section has data type 9, then adds all
     * products. Example: five sections ending in type 9 and ten products give 16 rows, with
     * positions 0 to 4 as sections, 5 to 14 as products and 15 as the footer.
     */
    @Override
    public int getItemCount() {
        int contentCount = 0;
        if (contents != null && contents.size() > 0) {
            contentCount = contents.size();
            // getLastEventIndex tests the same condition to find the tab row.
            if (contents.get(contentCount - 1).getType() == 9) {
                contentCount++;
            }
        }
        if (goodsList != null) {
            return contentCount + goodsList.size();
        } else {
            return contentCount;
        }
    }

    /**
     * Positions past the sections are products except the very last, which is the footer, and with
     * no product list every such position is a footer. Section positions map their data type to a
     * view type; for example, types 3 to 6, 14 and 17 share TYPE_GRID, and 9 becomes TYPE_MENU,
     * the sort tab row.
     */
    @Override
    public int getItemViewType(int position) {
        if (contents == null || contents.size() <= position) {
            if (goodsList != null) {
                // Calls getItemCount, so the footer test follows the current list sizes.
                if (getItemCount() == position + 1) {
                    return TYPE_LOADING;
                } else {
                    return TYPE_PRODUCT;
                }
            } else {
                return TYPE_LOADING;
            }
        }

        HomeTypeContent bean = contents.get(position);
        int type = bean.getType();
        if (type == 1) {
            return TYPE_PAGER;
        } else if (type == 2) {
            return TYPE_LIST;
        } else if ((type >= 3 && type <= 6) || type == 14 || type == 17) {

            return TYPE_GRID;
        } else if (type == 7) {
            return TYPE_BANNER;
        } else if (type == 8) {
            return TYPE_SINGLE_GRID;
        } else if (type == 9) {
            return TYPE_MENU;
        } else if (type == 10) {
            return TYPE_EVENT;
        } else if (type == 11) {
            return TYPE_TOGETHER;
        } else if (type == 12) {
            return TYPE_TRIP_CARD;
        } else if (type == 13) {
            return TYPE_CIRCUM;
        } else if (type == 15) {
            return TYPE_LEADER;
        } else if (type == 16) {
            return TYPE_FLOW;
        } else if (type == 18) {
            return TYPE_NINE_IMG;
        } else if (type == 19) {
            return TYPE_DIFF_FUNCTION;
        } else if (type == 20) {
            return TYPE_GRID_PAGE;
        } else if (type == 21) {
            return TYPE_SHOP_SORT;
        } else if (type == 22) {
            return TYPE_SIMPLE_EVENT;
        } else {
            return TYPE_LOADING;
        }
    }

    /**
     * Inflates one layout per view type without attaching it to the parent, as RecyclerView
     * expects. The switch has a case for every TYPE_ constant, so a null holder can only come from
     * a view type that getItemViewType never returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_PAGER:
                View itemView0 = inflater.inflate(R.layout.list_item_home_image_page, parent, false);
                // The layout's root view must be a HomeAdvPager, or this cast fails.
                holder = new AdvHolder((HomeAdvPager) itemView0);
                break;
            case TYPE_LIST:
                View itemView1 = inflater.inflate(R.layout.list_item_rect_other_row, parent, false);
                holder = new ImageListHolder(itemView1);
                break;
            case TYPE_GRID:
                View itemView2 = inflater.inflate(R.layout.list_item_home_gridview_function, parent
                        , false);
                holder = new GridHolder(itemView2);
                break;
            case TYPE_BANNER:
                View itemView3 = inflater.inflate(R.layout.list_item_page_profile, parent, false);
                holder = new BannerHolder(itemView3);
                break;
            case TYPE_MENU:
                View itemView5 =
                        inflater.inflate(R.layout.list_item_home_gridview_goods, parent, false);
                holder = new StatsCountHolder(itemView5);
                break;
            case TYPE_PRODUCT:
                View itemView6 =
                        inflater.inflate(R.layout.list_item_home_good_details, parent, false);
                holder = new GoodsDetailsHolder(itemView6);
                break;
            case TYPE_LOADING:
                View itemView7 = inflater.inflate(R.layout.layout_loading_footer, parent, false);
                holder = new ItemViewHolder(this, itemView7);
                break;
            case TYPE_SINGLE_GRID:
                View itemView8 =
                        inflater.inflate(R.layout.list_item_gridview_single_function, parent,
                                false);
                holder = new HomeScrollGridHolder(itemView8);
                break;
            case TYPE_EVENT:
                View itemView9 = inflater.inflate(R.layout.list_item_home_event, parent, false);
                holder = new HomeEventHolder(itemView9);
                break;
            case TYPE_SIMPLE_EVENT:
                View itemView19 = inflater.inflate(R.layout.list_item_simple_home_event, parent, false);
                holder = new EventHolder(itemView19);
                break;
            case TYPE_TOGETHER:
                View itemView10 =
                        inflater.inflate(R.layout.list_item_home_together, parent, false);
                holder = new HomeLeaderItemHolder(itemView10);
                break;
            case TYPE_TRIP_CARD:
                View itemView11 = inflater.inflate(R.layout.list_item_home_note, parent, false);
                holder = new TripCardHolder(itemView11);
                break;
            case TYPE_FLOW:
                View itemView14 = inflater.inflate(R.layout.list_item_flow_view, parent, false);
                holder = new FourImageHolder(itemView14);
                break;
            case TYPE_NINE_IMG:
                View itemView15 = inflater.inflate(R.layout.list_item_gridview_nine_picture, parent,
                        false);
                holder = new NinePictureHolder(itemView15);
                break;
            case TYPE_DIFF_FUNCTION:
                View itemView16 = inflater.inflate(R.layout.list_item_gridview_diff_function,
                        parent, false);
                holder = new ScrollGridHolder(itemView16);
                break;
            case TYPE_GRID_PAGE:
                View itemView17 = inflater.inflate(R.layout.list_item_home_grid_page, parent, false);
                holder = new GridPageHolder(itemView17);
                break;
            case TYPE_SHOP_SORT:
                View itemView18 =
                        inflater.inflate(R.layout.list_item_home_shop_sort, parent, false);
                holder = new SingleImageHolder(itemView18);
                break;
            case TYPE_CIRCUM:
                View itemView12 =
                        inflater.inflate(R.layout.list_item_home_circum_function, parent, false);
                holder = new HomeGridHolder(itemView12);
                break;
            case TYPE_LEADER:
                View itemView13 = inflater.inflate(R.layout.list_item_ranking, parent, false);
                holder = new LeaderHolder(itemView13);
                break;
        }
        return holder;
    }

    /**
     * Dispatches on the holder's class rather than on the view type, marks the row's span, and
     * then binds the section at this position when one exists. Every row except a product card
     * takes the full width of the staggered grid, and product cards take one column each.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder aholder, int position) {
        if (aholder instanceof AdvHolder) {
            AdvHolder holder0 = (AdvHolder) aholder;
            setFullSpan(holder0.adPager, true);
            if (contents != null && contents.size() > position) {

                holder0.bindData(contents.get(position), position);
            }

        } else if (aholder instanceof ImageListHolder) {
            ImageListHolder holder1 = (ImageListHolder) aholder;
            setFullSpan(holder1.itemRootView, true);
            if (contents != null && contents.size() > position) {

                holder1.bind(contents.get(position), activity);
            }

        } else if (aholder instanceof GridHolder) {
            GridHolder holder2 = (GridHolder) aholder;
            setFullSpan(holder2.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent data = contents.get(position);
                // Data type 14 grids get the 3 dp corner transformation and all others the 6 dp
                // one.
                holder2.bindData(data, activity,
                        data.getType() == 14 ? smallRoundTransform :
                                roundTransform);
            }

        } else if (aholder instanceof HomeScrollGridHolder) {
            HomeScrollGridHolder holder2 = (HomeScrollGridHolder) aholder;
            setFullSpan(holder2.itemRootView, true);
            if (contents != null && contents.size() > position) {
                holder2.bind(contents.get(position), activity, displayMetrics,
                        roundTransform);
            }

        } else if (aholder instanceof BannerHolder) {
            // 个人的栏目
            HomeTypeContent data = contents.get(position);
            BannerHolder holder3 = (BannerHolder) aholder;
            setFullSpan(holder3.itemRootView, true);
            if (contents != null && contents.size() > position) {
                holder3.bindData(data, activity);
            }

        } else if (aholder instanceof StatsCountHolder) {
            StatsCountHolder holder5 = (StatsCountHolder) aholder;

            setFullSpan(holder5.itemRoot, true);
            // bindGoodsTabs must run before selectTab, which reads the tags it sets; selecting
            // sortIndex again also calls the fragment's selectTab on each bind, and the four tab
            // listeners are recreated with this holder each time.
            bindGoodsTabs(holder5, position);
            selectTab(sortIndex, holder5);
            holder5.onlineTimeView.setOnClickListener(new HomeFilterTabListener0(this, holder5));
            holder5.browseCountView.setOnClickListener(new HomeFilterTabListener1(this, holder5));
            holder5.saleCountView.setOnClickListener(new HomeFilterTabListener2(this, holder5));
            holder5.otherCountView.setOnClickListener(new HomeFilterTabListener3(this, holder5));

        } else if (aholder instanceof GoodsDetailsHolder) {
            GoodsDetailsHolder holder6 = (GoodsDetailsHolder) aholder;

            setFullSpan(holder6.itemView, false);
            // INVISIBLE rather than GONE keeps each card's space in the grid while goods are
            // hidden.
            if (goodsHidden) {
                holder6.itemView.setVisibility(View.INVISIBLE);
            } else {
                holder6.itemView.setVisibility(View.VISIBLE);
            }

            // Example: with five sections, position 8 binds goodsList item 3, and the bounds check
            // below skips any position outside the product list.
            int productsIndex = position;
            if (contents != null) {
                productsIndex = position - contents.size();
            }
            if (productsIndex >= 0 && goodsList != null && productsIndex < goodsList.size()) {
                GoodsDetails goodsDetails = goodsList.get(productsIndex);
                List<GoodsRecommendBean> praiseInfoList = goodsDetails.getPraises();
                int itemWidth =
                        activity.getResources().getDimensionPixelOffset(R.dimen.item_home_goods_circle_width);
                // At most three liker avatars plus a more slot; the null prefix makes the more
                // slot open the goods liker list.
                bindHeadCovers(praiseInfoList, holder6.diggLayout,
                        String.valueOf(goodsDetails.getId()), 3, itemWidth, null);

                // The like handler also gets this card's adapter position.
                holder6.favoriteSwitchText.setOnClickListener(new GoodsPraiseClickListener(this,
                        goodsDetails, position));
                holder6.shareImage.setOnClickListener(new GoodsDetailClickListener(this,
                        goodsDetails));
                holder6.bind(goodsDetails, activity, displayMetrics, topRoundTransform);
            }
        } else if (aholder instanceof ItemViewHolder) {
            ItemViewHolder holder7 = (ItemViewHolder) aholder;
            setFullSpan(holder7.rootView, true);

            // INVISIBLE keeps the footer's height while its content is hidden.
            if (footerVisible && !noMore) {
                holder7.contentView.setVisibility(View.VISIBLE);
            } else {
                holder7.contentView.setVisibility(View.INVISIBLE);
            }
        } else if (aholder instanceof HomeEventHolder) {
            // 活动
            HomeEventHolder holder9 = (HomeEventHolder) aholder;
            setFullSpan(holder9.itemRootView, true);
            // The title is bound first, then the content, and bind also receives this adapter.
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder9.bindTitle(bean, activity);
                holder9.bind(this, bean, activity, displayMetrics);
            }
        } else if (aholder instanceof HomeLeaderItemHolder) {
            HomeLeaderItemHolder holder10 = (HomeLeaderItemHolder) aholder;
            setFullSpan(holder10.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder10.bindTitle(bean, activity);
                // Only the section's first content entry feeds the tags, praises and the share,
                // comment and like buttons, so a section without entries shows its title only.
                if (bean.getContent() != null && bean.getContent().size() > 0) {
                    HomeItemContent contentBean = bean.getContent().get(0);
                    holder10.bind(this, bean, activity, displayMetrics);
                    bindTags(holder10.tagLayout, holder10.tagView2, contentBean.getLabels());
                    // The 'mate' prefix gives the same mate_key form that openDetail builds for
                    // content type 3.
                    bindPraises(contentBean, holder10.diggList, contentBean.getKey(), "mate");
                    holder10.repostText.setOnClickListener(new LeaderItemShareClickListener(this,
                            contentBean));
                    // A zero or negative count shows empty text instead of a number.
                    if (contentBean.getCommentNum() > 0) {
                        holder10.commentText.setText(String.valueOf(contentBean.getCommentNum()));
                    } else {
                        holder10.commentText.setText("");
                    }
                    holder10.commentText.setOnClickListener(new LeaderItemCommentClickListener(this,
                            contentBean));
                    holder10.diggText.setOnClickListener(new LeaderItemPraiseClickListener(this,
                            contentBean, position));
                }
            }

        } else if (aholder instanceof TripCardHolder) {
            TripCardHolder holder11 = (TripCardHolder) aholder;
            setFullSpan(holder11.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder11.bindTitle(bean, activity);
                if (bean.getContent() != null && bean.getContent().size() > 0) {
                    HomeItemContent contentBean = bean.getContent().get(0);
                    holder11.bind(this, bean, activity, displayMetrics);
                    // The 'note' prefix gives the same note_key form that openDetail builds for
                    // content type 4.
                    bindPraises(contentBean, holder11.diggList, contentBean.getKey(), "note");
                    bindTags(holder11.tagLayout, holder11.tagList, contentBean.getLabels());

                    holder11.repostText.setOnClickListener(new TripCardShareClickListener(this,
                            contentBean));
                    if (contentBean.getCommentNum() > 0) {
                        holder11.commentText.setText(String.valueOf(contentBean.getCommentNum()));
                    } else {
                        holder11.commentText.setText("");
                    }
                    holder11.commentText.setOnClickListener(new ItemLinkClickListener(this,
                            contentBean));
                    holder11.diggText.setOnClickListener(new PraisePostClickListener(this,
                            contentBean, position));
                }
            }
        } else if (aholder instanceof HomeGridHolder) {
            HomeGridHolder holder11 = (HomeGridHolder) aholder;
            setFullSpan(holder11.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder11.bindTitle(bean, activity);
                if(bean!=null) {
                    holder11.bind(bean, activity);
                }

            }
        } else if (aholder instanceof LeaderHolder) {
            LeaderHolder holder13 = (LeaderHolder) aholder;
            setFullSpan(holder13.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder13.bindTitle(bean, activity);
                holder13.bind(bean, activity, displayMetrics);
            }
        } else if (aholder instanceof FourImageHolder) {
            FourImageHolder holder14 = (FourImageHolder) aholder;
            setFullSpan(holder14.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder14.bindTitle(bean, activity);
                holder14.bind(bean, activity, displayMetrics);
            }
        } else if (aholder instanceof GridPageHolder) {
            GridPageHolder holder15 = (GridPageHolder) aholder;
            setFullSpan(holder15.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder15.bindTitle(bean, activity);
                holder15.bind(bean, activity, displayMetrics, roundTransform);
            }
        } else if (aholder instanceof ScrollGridHolder) {
            ScrollGridHolder holder15 = (ScrollGridHolder) aholder;
            setFullSpan(holder15.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder15.bindTitle(bean, activity);
                holder15.bind(bean, activity, displayMetrics, roundTransform);
            }
        } else if (aholder instanceof NinePictureHolder) {
            NinePictureHolder holder15 = (NinePictureHolder) aholder;
            setFullSpan(holder15.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder15.bindTitle(bean, activity);
                holder15.bind(bean, activity);
            }
        } else if (aholder instanceof SingleImageHolder) {
            SingleImageHolder holder15 = (SingleImageHolder) aholder;
            setFullSpan(holder15.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder15.bindTitle(bean, activity);
                holder15.bind(bean, activity);
            }
        }else if (aholder instanceof EventHolder) {
            // 活动
            EventHolder holder9 = (EventHolder) aholder;
            setFullSpan(holder9.itemRootView, true);
            if (contents != null && contents.size() > position) {
                HomeTypeContent bean = contents.get(position);
                holder9.bindTitle(bean, activity);
                holder9.bind(this, bean, activity, displayMetrics);
            }
        }
    }

    /**
     * Needs the RecyclerView to use a StaggeredGridLayoutManager, since the row's params are cast
     * to its LayoutParams; setting them back makes the view lay out again with the new span.
     */
    public void setFullSpan(View itemView, boolean isFull) {

        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.setFullSpan(isFull);
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * For content types 3 and 4, passes the item and its adapter position to the fragment's
     * praiseItem with a key of 'mate_' or 'note_' plus the item key; any other content type does
     * nothing.
     */
    public void openDetail(HomeItemContent contentBean, int position) {
        if (contentBean.getContentType() == 3) {
            listener.praiseItem(contentBean, position,
                    "mate_" + contentBean.getKey());
        } else if (contentBean.getContentType() == 4) {
            listener.praiseItem(contentBean, position,
                    "note_" + contentBean.getKey());
        }
    }


    /**
     * Builds a share card for content type 3 (card type 10) or 4 (card type 11), packs the fields
     * the card's click needs into a JSON string, and shows it in the shared CardShareDialog. Other
     * content types get a short toast asking the user to upgrade the app. The context must be a
     * BaseActivity for the dialog cast.
     */
    public void shareCard(HomeItemContent contentBean, Context context) {
        if (contentBean.getContentType() == 3) {
            CommonCard card = new CommonCard();
            card.setCardType(10);
            card.setCardTitle(contentBean.getTitle());
            // The description is a start-time label followed by the item's formatted start time.
            card.setCardDescr("开始时间: " + contentBean.getFormatStartTime());
            card.setCardImage(contentBean.getImage());
            JSONObject object = new JSONObject();
            try {
                // The key is parsed as a long here, so a non-numeric key throws before any field
                // is stored, and the catch leaves the payload as {}.
                object.put("id", Long.valueOf(contentBean.getKey()));
                object.put("leaderRid", contentBean.getLeaderRid());
                object.put("name", contentBean.getLeaderName());
                object.put("leaderImgUrl", contentBean.getLeaderHead());
                object.put("time",
                        CalendarUtil.formatDateTime(BaseUtils.nonNullNumber(contentBean.getStartTime()).longValue()));
                object.put("address", contentBean.getAddress());
            } catch (Exception ignored) {
            }

            // In both branches the card is still shown if filling the JSON stopped part way,
            // carrying whatever fields were set before the failure.
            card.setCardClick(object.toString());
            CardShareDialog.getInstance().showWithFlag((BaseActivity) context, card, false);
        } else if (contentBean.getContentType() == 4) {
            CommonCard card = new CommonCard();
            card.setCardType(11);
            card.setCardTitle(contentBean.getTitle());
            card.setCardDescr(contentBean.getDesc());
            card.setCardImage(contentBean.getImage());
            JSONObject object = new JSONObject();
            try {
                // Unlike type 3, the key goes in as the raw string; time carries getDays() and
                // address the browse count as text.
                object.put("id", contentBean.getKey());
                object.put("shareDesc", contentBean.getDesc());
                object.put("name", contentBean.getLeaderName());
                object.put("leaderImgUrl", contentBean.getLeaderHead());
                object.put("time", contentBean.getDays());
                object.put("address", String.valueOf(contentBean.getBrowseCount()));
            } catch (Exception ignored) {
            }

            card.setCardClick(object.toString());
            CardShareDialog.getInstance().showWithFlag((BaseActivity) context, card, false);
        } else {
            BaseUtils.showToastShort(context, "当前版本过低，请升级到最新版本进行此操作");
        }
    }

    /**
     * Opens OutDoorsCommentActivity for content type 3 with load_type 2, or for type 4 with
     * load_type 1, passing the title and key; other types get the upgrade toast. None of this runs
     * unless PendingAction.ensureLoggedIn returns false.
     */
    public void openComments(HomeItemContent contentBean, Context context) {
        if (!PendingAction.ensureLoggedIn(context)) {
            if (contentBean.getContentType() == 3) {
                Intent intent0 = new Intent(context, OutDoorsCommentActivity.class);
                intent0.putExtra("extra_title", contentBean.getTitle());
                intent0.putExtra("id", contentBean.getKey());
                intent0.putExtra("load_type", 2);
                context.startActivity(intent0);
            } else if (contentBean.getContentType() == 4) {
                Intent intent1 = new Intent(context, OutDoorsCommentActivity.class);
                intent1.putExtra("extra_title", contentBean.getTitle());
                intent1.putExtra("id", contentBean.getKey());
                intent1.putExtra("load_type", 1);
                context.startActivity(intent1);
            } else {
                BaseUtils.showToastShort(context, "当前版本过低，请升级到最新版本进行此操作");
            }
        }
    }

    /**
     * Replaces the section list and redraws every row; the list is kept by reference, so outside
     * changes to it need a notify before the grid shows them.
     */
    public void setContents(List<HomeTypeContent> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    /**
     * Works with footerVisible to control the footer spinner, and the full redraw applies it at
     * once.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }


    /**
     * Also clears goodsHidden, so a new product list is always shown visible; null leaves only the
     * sections and, when the last section has type 9, one footer.
     */
    public void setGoodsList(List<GoodsDetails> goodsList) {
        goodsHidden = false;
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the footer reads the flag on its next bind.
     */
    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    /**
     * Redraws so every product card switches between VISIBLE and INVISIBLE together.
     */
    public void setGoodsHidden(boolean goodsHidden) {
        this.goodsHidden = goodsHidden;
        notifyDataSetChanged();
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    /**
     * Does not notify; selectTab overwrites it on the next tab-row bind when the selected tab has
     * a tag.
     */
    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    /**
     * Returns the position of the sort tab row, which is the last section when its data type is 9,
     * or -1 when there is none; getItemCount uses the same test to add the footer slot.
     */
    public int getLastEventIndex() {
        if (contents != null && contents.size() > 0) {
            HomeTypeContent lastType = contents.get(contents.size() - 1);
            if (lastType.getType() == 9) {
                return contents.size() - 1;
            }
        }
        return -1;
    }

    /**
     * Takes effect when the tab row is next bound, where selectTab highlights it and reports it to
     * the fragment; nothing is redrawn here.
     */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
