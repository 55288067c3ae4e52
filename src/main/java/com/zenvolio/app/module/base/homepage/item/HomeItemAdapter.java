/*
 * Binds the items of one home section, a HomeTypeContent, into list rows. setData swaps in the
 * section and refreshes the list. getItemViewType maps the section's type code to one of nine row
 * layouts. getView then inflates or reuses that layout, fills it from the HomeItemContent at the
 * position, loads images through Glide and attaches an ActionClickListener. The view type depends
 * only on the section type, so every row of one adapter shares a layout. The context must be an
 * Activity for the casts in the constructor and getView, and a BaseActivity for click routing.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.view.common.AnimationRatioImageView;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

public class HomeItemAdapter extends BaseAdapter {

    /**
     * Shared with ActionClickListener, which casts it to BaseActivity when a row is tapped.
     */
    Context context;
    private LayoutInflater inflater;
    /**
     * Pixel size converted from 120 dp, used as both width and height when requesting sized image
     * URLs for view types 1 to 5.
     */
    private int imageSize;
    private HomeTypeContent typeContent;
    /**
     * Read by cases 5 and 7 of getView each time such a row binds. setImageTransform does not call
     * notifyDataSetChanged, so rows already on screen keep the earlier transform until they
     * rebind.
     */
    private RoundedCornersTransformation imageTransform;
    /**
     * Display width in pixels, read once at construction. Cases 6 and 7 size their images at a
     * half and a third of it, so a 1080-pixel-wide screen asks for 540 and 360 pixel images.
     */
    private int screenWidth;

    public HomeItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageSize = ScreenUtil.dpToPx(120.0F);
        // Throws ClassCastException if the context is not an Activity.
        screenWidth = BaseUtils.getDisplayMetrics((Activity) this.context).widthPixels;
    }

    /**
     * Installs a new listener on every bind, so a recycled view routes taps to the item it now
     * shows and not the one it showed before.
     */
    private void bindItemClick(View view, final HomeItemContent item) {
        view.setOnClickListener(new ActionClickListener(this, item));
    }

    /**
     * Calling notifyDataSetChanged makes the list re-query getCount and getView. Passing null
     * empties the list, since getCount then returns 0.
     */
    public void setData(HomeTypeContent typeContent) {
        this.typeContent = typeContent;
        notifyDataSetChanged();
    }

    public void setImageTransform(RoundedCornersTransformation imageTransform) {
        this.imageTransform = imageTransform;
    }

    @Override
    public int getCount() {
        // A missing section or content list counts as zero rows, so getView and getItem are not
        // asked for any position in that state.
        return (typeContent == null || typeContent.getContent() == null) ? 0 : typeContent.getContent().size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes setData was given a section with content; the framework
        // only asks for positions below getCount.
        return typeContent.getContent().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Nine view types cover the values 0 to 8 that getItemViewType can return; the framework
        // keeps a separate recycle pool for each.
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        //将板块类型映射为列表项视图类型
        if (typeContent.getType() == 3) {
            return 1;
        }
        else if (typeContent.getType() == 4) {
            return 2;
        }
        else if (typeContent.getType() == 5) {
            return 3;
        }
        else if (typeContent.getType() == 6) {
            return 4;
        }
        else if (typeContent.getType() == 8 || typeContent.getType() == 19) {
            return 5;
        }
        else if (typeContent.getType() == 13) {
            return 6;
        }
        else if (typeContent.getType() == 14) {
            return 7;
        }
        else if (typeContent.getType() == 17) {
            return 8;
        }
        // Other section types pass through when inside the view type range; the rest map to 0.
        int rawType = typeContent.getType();
        // For example, raw type 7 is below nine and comes back as 7, sharing the club layout with
        // type 14. Type 10 or a negative type returns 0 and gets a blank view.
        return (rawType >= 0 && rawType < getViewTypeCount()) ? rawType : 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // The type depends only on the section type, so a convertView handed back by the framework
        // already holds the layout this case expects.
        int type = getItemViewType(position);
        // The cast requires each content entry to be a HomeItemContent.
        HomeItemContent item = (HomeItemContent) typeContent.getContent().get(position);

        switch (type) {
            case 1:
                //圆形
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_more_row_round, parent, false);
                }
                CircleImageView img1 = (CircleImageView) convertView.findViewById(R.id.img_view);
                TextView mtxt1 = (TextView) convertView.findViewById(R.id.txt_view);
                // The URL is rewritten to request an image of imageSize by imageSize pixels before
                // loading.
                String url1 = BaseUtils.transformImageUrlWithSize(item.getImage(), imageSize, imageSize);
                mtxt1.setText(item.getTitle());
                // Glide.with on the activity ties the load to that activity's lifecycle, and the
                // circle crop transform clips the image round.
                Glide.with((Activity) context)
                        .load(url1)
                        .placeholder(R.drawable.placeholder_circle)
                        .bitmapTransform(new Transformation[]{new CircleCrop(context)})
                        .into(img1);
                break;
            case 2:
                if (convertView == null) {
                    // Case 5 inflates this same layout but treats the image as a plain ImageView
                    // and applies imageTransform instead of a border.
                    convertView = inflater.inflate(R.layout.list_item_sec_shop_rect, parent, false);
                }
                String url2 = BaseUtils.transformImageUrlWithSize(item.getImage(), imageSize, imageSize);
                AnimationRatioImageView mImg2 = (AnimationRatioImageView) convertView.findViewById(R.id.img);
                // Radii and border are set on every bind, not only at inflation, so they apply
                // whether the view is new or recycled.
                mImg2.setRx(0);
                mImg2.setRy(0);
                mImg2.setBorderColor(Color.parseColor("#E3E3E3"));
                mImg2.setBorderWidth(3);
                Glide.with((Activity) context)
                        .load(url2)
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(mImg2);
                break;
            case 3:
                //标题加图片
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_rect_text_image_row, parent, false);
                }
                AnimationRatioImageView img3 = (AnimationRatioImageView) convertView.findViewById(R.id.shop_img);
                img3.setRx(0);
                img3.setRy(0);
                img3.setBorderColor(Color.parseColor("#D3D3D3"));
                img3.setBorderWidth(3);
                TextView txtTitle3 = (TextView) convertView.findViewById(R.id.shop_name);
                TextView txtDesc3 = (TextView) convertView.findViewById(R.id.shop_day);
                String url3 = BaseUtils.transformImageUrlWithSize(item.getImage(), imageSize, imageSize);
                Glide.with((Activity) context)
                        .load(url3)
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(img3);
                txtTitle3.setText(item.getTitle());
                txtDesc3.setText(item.getDesc());
                break;
            case 4:
                //带有价格的方形
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_rect_row_more, parent, false);
                }
                ImageView img4 = (ImageView) convertView.findViewById(R.id.shop_img);
                TextView txtTitle4 = (TextView) convertView.findViewById(R.id.shop_name);
                TextView txtDesc4 = (TextView) convertView.findViewById(R.id.shop_day);
                TextView txtPrice4 = (TextView) convertView.findViewById(R.id.price);
                TextView txtUnit4 = (TextView) convertView.findViewById(R.id.unit);
                String url4 = BaseUtils.transformImageUrlWithSize(item.getImage(), imageSize, imageSize);
                Glide.with((Activity) context)
                        .load(url4)
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(img4);
                txtTitle4.setText(item.getTitle());
                txtDesc4.setText(item.getDesc());
                // A price of exactly 0 shows the fixed free label and clears the unit, which also
                // wipes a unit left on a recycled row. Any other price shows the currency sign
                // followed by String.valueOf of the price, plus the item's unit text.
                if (item.getPrice() == 0) {
                    txtPrice4.setText("免费");
                    txtUnit4.setText("");
                }
                else {
                    txtPrice4.setText("￥" + String.valueOf(item.getPrice()));
                    txtUnit4.setText(item.getUtil());
                }
                break;
            case 5:
                if (convertView == null)
                    convertView = inflater.inflate(R.layout.list_item_sec_shop_rect, parent, false);
                ImageView img5 = (ImageView) convertView.findViewById(R.id.img);
                String url5 = BaseUtils.transformImageUrlWithSize(item.getImage(), imageSize, imageSize);
                // Uses the shared transform from setImageTransform, so these rows take whatever
                // transform was set before they bound.
                Glide.with((Activity) context)
                        .load(url5)
                        .placeholder(R.drawable.placeholder_rounded_corners_16px)
                        .bitmapTransform(new Transformation[]{imageTransform})
                        .into(img5);
                break;
            case 6:
                if (convertView == null)
                    convertView = inflater.inflate(R.layout.list_item_home_circum, parent, false);
                TextView txtLookNum6 = (TextView) convertView.findViewById(R.id.look_num_circum);
                TextView txtContent6 = (TextView) convertView.findViewById(R.id.content_circum);
                // The browse count is shown as a plain number.
                txtLookNum6.setText(String.valueOf(item.getBrowseCount()));
                txtContent6.setText(item.getTitle());
                ImageView img6 = (ImageView) convertView.findViewById(R.id.img_circum);
                // Requests the image at half the screen width in each dimension.
                String url6 = BaseUtils.transformImageUrlWithSize(item.getImage(), screenWidth / 2, screenWidth / 2);
                Glide.with((Activity) context)
                        .load(url6)
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(img6);
                break;
            case 7:
                if (convertView == null)
                    convertView = inflater.inflate(R.layout.list_item_hot_club, parent, false);
                AnimationRatioImageView img7 = (AnimationRatioImageView) convertView.findViewById(R.id.club_img);
                // Requests the image at a third of the screen width in each dimension and clips it
                // with the same shared transform as case 5.
                String url7 = BaseUtils.transformImageUrlWithSize(item.getImage(), screenWidth / 3, screenWidth / 3);
                Glide.with((Activity) context)
                        .load(url7)
                        .placeholder(R.drawable.placeholder_rounded_corners_16px)
                        .bitmapTransform(new Transformation[]{imageTransform})
                        .into(img7);
                TextView txtClubNum = (TextView) convertView.findViewById(R.id.club_number);
                TextView txtClubName = (TextView) convertView.findViewById(R.id.club_name);
                TextView txtClubCrateName = (TextView) convertView.findViewById(R.id.club_create_name);
                // Both branches set visibility because the view may be recycled from a row in the
                // other state; a count of 0 or less hides the number.
                if (item.getJoinNumber() > 0) {
                    txtClubNum.setVisibility(View.VISIBLE);
                    txtClubNum.setText(String.valueOf(item.getJoinNumber()));
                }
                else txtClubNum.setVisibility(View.GONE);
                txtClubName.setText(item.getTitle());
                txtClubCrateName.setText(item.getDesc());
                break;
            case 8:
                if (convertView == null)
                    convertView = inflater.inflate(R.layout.list_item_home_widget_image, parent, false);
                ImageView img8 = (ImageView) convertView.findViewById(R.id.img);
                // Loads the image URL as given, without the size rewriting the other cases apply.
                String url8 = item.getImage();
                Glide.with((Activity) context)
                        .load(url8)
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(img8);
                break;
            default:
                // Any other type gets an empty View, so getView never returns null; that row has
                // no content but still receives the click listener below.
                if (convertView == null)
                    convertView = new View(context);
                break;
        }

        // Attached after the switch so every case, including the blank default, routes taps
        // through the item's action.
        bindItemClick(convertView, item);

        return convertView;
    }


}
