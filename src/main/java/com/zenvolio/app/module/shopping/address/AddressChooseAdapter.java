/*
 * Shows a list of addresses to pick from, using two row kinds chosen by each address's type. Type
 * 0 shows the name, phone, default tag, check mark and the full address parsed from JSON, plus an
 * edit button that opens EditChooseAddressClickListener with the parsed parts. Type 1 shows a
 * single line of text and a check mark. Each row view keeps its AddressChooseViewHolder in its
 * tag, so recycled views skip the view lookups.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressChooseAdapter extends BaseAdapter {
    private ArrayList<AddressListResponse.Address> addresses;
    private LayoutInflater inflater;
    BaseActivity activity;

    public AddressChooseAdapter(BaseActivity activity, ArrayList<AddressListResponse.Address> addresses) {
        this.activity = activity;
        this.addresses = addresses;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps a separate recycle pool for each view type, so getType must return only 0
        // or 1 to stay within this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return addresses.get(position).getType();
    }

    private AddressChooseViewHolder getViewHolder(View itemView) {
        // A freshly inflated view has no tag, so its holder is created once and stored there.
        // Later binds of the recycled view reuse that holder.
        AddressChooseViewHolder viewHolder = (AddressChooseViewHolder) itemView.getTag();
        if (viewHolder == null) {
            viewHolder = new AddressChooseViewHolder(this, itemView);
            itemView.setTag(viewHolder);
        }
        return viewHolder;
    }

    public AddressListResponse.Address getAddress(int position) {
        return addresses.get(position);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        AddressListResponse.Address address = addresses.get(position);
        // A recycled convertView comes from the same type's pool, so a type 0 bind never receives
        // a view inflated with the type 1 layout.
        if (type == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_address_choose, null);
            }
            AddressChooseViewHolder viewHolder = getViewHolder(convertView);
            viewHolder.nameTv.setText(address.getName());
            viewHolder.phoneTv.setText(address.getMobile());

            //是否为默认地址
            if (address.getIsDefault() == 1) {
                viewHolder.tagTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagTv.setVisibility(View.GONE);
            }

            if (address.isChecked()){
                viewHolder.checkIv.setVisibility(View.VISIBLE);
            }else{
                viewHolder.checkIv.setVisibility(View.GONE);
            }

            // The address field holds JSON with province, city, county and detail. The parts are
            // appended only after all four reads succeed. If county is missing, province and city
            // stay set, county and detail stay null, and the row shows empty text.
            StringBuilder builder = new StringBuilder();
            String detail = null;
            String province = null;
            String city = null;
            String county = null;
            try {
                JSONObject addressJSON = new JSONObject(address.getAddress());
                province = addressJSON.getString("province");
                city = addressJSON.getString("city");
                county = addressJSON.getString("county");
                detail = addressJSON.getString("detail");
                builder.append(province);
                builder.append(city);
                builder.append(county);
                builder.append(detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            viewHolder.addressTv.setText(builder.toString());
            // The edit listener receives whatever parts were read, so some of them may be null
            // after a failed parse.
            viewHolder.editIv.setOnClickListener(new EditChooseAddressClickListener(this, province, city, county, address, detail));
        } else if (type == 1) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_address_default, null);
            }
            AddressChooseViewHolder viewHolder = getViewHolder(convertView);
            viewHolder.nameTv.setText(address.getAddress());

            if (address.isChecked()){
                viewHolder.checkIv.setVisibility(View.VISIBLE);
            }else{
                viewHolder.checkIv.setVisibility(View.GONE);
            }

            // The tag shows on a type 1 row only when a following row exists and is not type 1.
            // With types [1, 1, 0], only the second row shows it, and the last row never does.
            if (position < addresses.size() - 1 && addresses.get(position + 1).getType() != 1){
                viewHolder.tagTv.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tagTv.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
