/*
 * Backs the shopping cart RecyclerView with one list that mixes goods rows with view type 1 rows,
 * which hold the clear control and no goods. Every selection query and bulk action skips type 1
 * rows. Most of them also skip items with status 2, which are treated as invalid. Invalid goods
 * are drawn grey, cannot be checked or edited, and are counted and removed separately. Edit mode
 * disables the quantity controls on every row. deleteChecked and removeInvalidItems change the
 * list passed to the constructor in place.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.module.shopping.fragment.ShoppingCartFragment;
import com.zenvolio.app.network.restful.api.request.business.ShoppingCartResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartAdapter extends Adapter {
    ShoppingCartFragment fragment;
    /**
     * The same List object the fragment passed in, so removals made here are visible to the
     * caller.
     */
    List<ShoppingCartResponse.List> cartItems;
    private LayoutInflater inflater;
    /**
     * While true, the count view and both quantity buttons are disabled on every goods row.
     */
    private boolean editMode;

    public ShoppingCartAdapter(ShoppingCartFragment fragment,
                               List<ShoppingCartResponse.List> cartItems) {
        this.fragment = fragment;
        this.cartItems = cartItems;
        inflater = LayoutInflater.from(fragment.activity);
    }

    @Override
    public int getItemCount() {
        return this.cartItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own view type picks the layout, so a type 1 clear row can sit at any
        // position.
        return this.cartItems.get(position).getViewType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCartViewHolder(parent, viewType);
    }

    /**
     * Writes sourceCount to the item's num, which is shown as the quantity, and destinationCount
     * to its goods info number, which is shown as stock. It then redraws every row. For example,
     * (3, 2, 10) gives item 3 a quantity of 2 and stock of 10.
     */
    public void updateItemNumbers(int fromPosition, int sourceCount, int destinationCount) {
        cartItems.get(fromPosition).setNum(sourceCount);
        cartItems.get(fromPosition).getGoods_info().setNumber(destinationCount);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because createCartViewHolder returns only CartItemViewHolder instances.
        bindCartItem((CartItemViewHolder) holder, position);
    }

    public void bindCartItem(CartItemViewHolder holder, int position) {
        // view type 1 is the row with the clear button, it has no goods to show
        if (getItemViewType(position) != 1) {
            final ShoppingCartResponse.List item = cartItems.get(position);

            // Invalid items are drawn grey and lose their checkbox and price-cut tag. They get a
            // left padding of margin_horizontal where the checkbox was; valid rows reset the
            // padding to zero because the view may be recycled.
            if (isInvalid(item)) {
                holder.nameView.setTextColor(Color.parseColor("#7e7e7e"));
                holder.specView.setTextColor(Color.parseColor("#7e7e7e"));
                holder.stockView.setTextColor(Color.parseColor("#7e7e7e"));
                holder.priceView.setTextColor(Color.parseColor("#7e7e7e"));
                holder.checkBox.setVisibility(View.GONE);
                holder.tagView.setVisibility(View.GONE);
                holder.itemView.setPadding((int) fragment.getResources().getDimension(R.dimen.margin_horizontal), 0, 0, 0);
            } else {
                holder.nameView.setTextColor(fragment.getResources().getColor(R.color.black));
                holder.specView.setTextColor(fragment.getResources().getColor(R.color.shopping_gray_text));
                holder.stockView.setTextColor(fragment.getResources().getColor(R.color.shopping_gray_text));
                holder.priceView.setTextColor(fragment.getResources().getColor(R.color.shopping_red));
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.tagView.setVisibility(View.VISIBLE);
                holder.itemView.setPadding(0, 0, 0, 0);
            }
            // The quantity controls are off in edit mode and for invalid items. Otherwise minus
            // needs a quantity above 1, and plus needs a quantity below both 200 and the stock.
            // For example, num 5 with stock 5 disables plus, and num 200 with stock 500 disables
            // it too.
            if (editMode || isInvalid(item)) {
                holder.countView.setEnabled(false);
                holder.cutButton.setEnabled(false);
                holder.addButton.setEnabled(false);
            } else {
                holder.countView.setEnabled(true);
                if (item.getNum() <= 1) {
                    holder.cutButton.setEnabled(false);
                } else {
                    holder.cutButton.setEnabled(true);
                }
                if (item.getNum() < 200 && item.getNum() < item.getGoods_info().getNumber()) {
                    holder.addButton.setEnabled(true);
                } else {
                    holder.addButton.setEnabled(false);
                }
            }

            holder.nameView.setText(item.getGoods_info().getName());
            holder.stockView.setText("\u5e93\u5b58\uff1a" + item.getGoods_info().getNumber());
            holder.countView.setText(String.valueOf(item.getNum()));
            holder.checkBox.setChecked(item.isChecked());
            holder.priceView.setText("\u00a5 "
                    + NumberFormatter.format(item.getGoods_info().getRealPrice(),
                    DecimalPattern.ZERO_POINT_ZERO_ZERO));

            // The property string is parsed as a JSON object, and its values are joined with two
            // spaces in the order keys() returns them. Color red and size L would show as red and
            // L separated by two spaces. If parsing fails, the stack trace is printed and an empty
            // spec is shown.
            if (item.getProperty() != null) {
                StringBuilder builder = new StringBuilder();
                try {
                    JSONObject propertyObject = new JSONObject(
                            item.getProperty());
                    Iterator<String> iterator = propertyObject.keys();
                    while (iterator.hasNext()) {
                        builder.append(propertyObject.opt(iterator.next()));
                        if (iterator.hasNext()) {
                            builder.append("  ");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                holder.specView.setText(builder.toString());
            } else {
                holder.specView.setText("");
            }
            // A zero cut price hides the tag. Otherwise the two-decimal text loses a trailing .00,
            // so 5.00 shows as 5 while 5.50 stays 5.50. Visibility for nonzero values comes from
            // the status branch above.
            if (item.getCut_price() == 0) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                String cutPrice = NumberFormatter.format(item.getCut_price(),
                        DecimalPattern.ZERO_POINT_ZERO_ZERO);
                cutPrice = cutPrice.endsWith(".00")?cutPrice.substring(0,cutPrice.length()-3):cutPrice;
                holder.tagView.setText("\u964d "+cutPrice);
            }

            // Saturation 0 draws invalid goods in greyscale. Valid rows clear the filter because a
            // recycled view may still carry it.
            if (isInvalid(item)) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                holder.imageView.setColorFilter(f);
            } else {
                holder.imageView.clearColorFilter();
            }
            // Images are requested at 68 by 68, with corners of 5.33dp converted to pixels.
            Glide.with(fragment)
                    .load(BaseUtils.transformImageUrl(item.getGoods_info().getImage(),
                            68, 68))
                    .placeholder(R.drawable.placeholder_rounded_corners_16px)
                    .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(fragment.activity,
                            ScreenUtil.dpToPx(5.33f))}).into(holder.imageView);
        }
    }

    /**
     * Only valid goods rows change; invalid items and type 1 rows keep their checked flag.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < cartItems.size(); ++i) {
            if (!isInvalid(cartItems.get(i)) && getItemViewType(i) != 1)
                cartItems.get(i).setChecked(checked);
        }
        notifyDataSetChanged();
    }

    public boolean isInvalid(ShoppingCartResponse.List cartItem) {
        // Status 2 is the only value treated as invalid.
        return (cartItem.getStatus() == 2);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Type 1 inflates the clear-button layout; every other type inflates the goods row layout, and
     * the holder constructor looks up the views that match it.
     */
    public CartItemViewHolder createCartViewHolder(ViewGroup parent, int type) {
        View view;
        CartItemViewHolder viewHolder;
        switch (type) {
            case 1:
                view = inflater.inflate(R.layout.list_item_shopping_cart2, parent, false);
                viewHolder = new CartItemViewHolder(this, view, type);
                break;
            default:
                view = inflater.inflate(R.layout.list_item_shopping_cart, parent, false);
                viewHolder = new CartItemViewHolder(this, view, type);
        }
        return viewHolder;
    }

    public void deleteChecked() {
        // Walks backwards so removing index i does not shift the items still to be checked.
        for (int i = cartItems.size() - 1; i >= 0; i--) {
            if (!isInvalid(cartItems.get(i)) && getItemViewType(i) != 1 && cartItems.get(i).isChecked()) {
                cartItems.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isAllChecked() {
        // An empty list counts as not all checked. A list with only invalid items or type 1 rows
        // returns true, because nothing in it fails the test.
        if (cartItems.size() == 0) {
            return false;
        }
        for (int i = 0; i < cartItems.size(); ++i) {
            if (!isInvalid(cartItems.get(i)) && getItemViewType(i) != 1 && !cartItems.get(i).isChecked()) {
                return false;
            }
        }

        return true;
    }

    public int countInvalid() {
        int count = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            // The mirror image of countChecked: it counts invalid goods rows regardless of their
            // checked flag, and getInvalidIds sizes its array with this count.
            if ((isInvalid(cartItems.get(i)) && getItemViewType(i) != 1)) {
                count++;
            }
        }
        return count;
    }

    public int countChecked() {
        int count = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            if (!isInvalid(cartItems.get(i)) && getItemViewType(i) != 1 && cartItems.get(i).isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sums quantities rather than rows, so two checked items with num 2 and 3 give 5.
     */
    public int sumCheckedNum() {
        int count = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            if (isInvalid(cartItems.get(i)) || getItemViewType(i) == 1)
                continue;
            if (cartItems.get(i).isChecked()) {
                count += cartItems.get(i).getNum();
            }
        }
        return count;
    }

    public ArrayList<ShoppingCartResponse.List> getCheckedItems() {
        ArrayList<ShoppingCartResponse.List> checkedList = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            ShoppingCartResponse.List item = cartItems.get(i);
            if (isInvalid(item) || getItemViewType(i) == 1)
                continue;
            if (item.isChecked()) {
                checkedList.add(item);
            }
        }
        return checkedList;
    }

    public String getCheckedIds() {
        // countChecked uses the same filter as this loop, so j ends exactly at the array length.
        String[] ids = new String[countChecked()];
        int j = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            ShoppingCartResponse.List item = cartItems.get(i);
            if (isInvalid(item) || getItemViewType(i) == 1)
                continue;
            if (item.isChecked()) {
                ids[j] = String.valueOf(item.getId());
                j++;
            }
        }
        return BaseUtils.joinWithComma(ids);
    }

    public double getCheckedTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            ShoppingCartResponse.List item = cartItems.get(i);
            if (isInvalid(item) || getItemViewType(i) == 1)
                continue;
            if (item.isChecked()) {
                // Each checked valid item adds real price times quantity. For example, 12.5 times
                // 2 plus 3.0 times 1 gives 28.0, returned as an unrounded double.
                totalPrice += item.getGoods_info().getRealPrice() * item.getNum();
            }
        }
        return totalPrice;
    }

    public String getInvalidIds() {
        // countInvalid uses the same filter as this loop, so every slot is filled.
        String[] ids = new String[countInvalid()];
        int j = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            ShoppingCartResponse.List item = cartItems.get(i);
            if (!isInvalid(item) || getItemViewType(i) == 1)
                continue;
            ids[j] = String.valueOf(item.getId());
            j++;
        }
        return BaseUtils.joinWithComma(ids);
    }

    public void removeInvalidItems() {
        int index = 0;
        // The count is taken before any removal so the reported range can reach the old end of the
        // list.
        int itemCount = getItemCount();
        // Removes every invalid item and every type 1 row, walking backwards so the indices still
        // to be visited stay valid. Because the loop runs downwards, index ends at the lowest
        // removed position, and the notified range runs from there to the old item count.
        for (int i = cartItems.size() - 1; i >= 0; i--) {
            if (isInvalid(cartItems.get(i)) || getItemViewType(i) == 1) {
                index = i;
                cartItems.remove(i);
            }
        }
        notifyItemRangeRemoved(index, itemCount - index);
    }
}
