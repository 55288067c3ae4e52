/*
 * Shows one page of an emoticon package as a four-column grid and reports taps on it. newInstance
 * stores the package and the page index in the fragment arguments, and onCreate reads them back.
 * onCreateView inflates the layout, and initView cuts out that page's emoticons for the adapter.
 * The grid is also given the package's local path, so its long-press preview can load the same
 * images. A tap passes the chosen emoticon, tagged with its package id, to the callback kept by
 * the base class.
 */
package com.zenvolio.emojilibrary.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenvolio.emojilibrary.EmojiCallback;
import com.zenvolio.emojilibrary.R;
import com.zenvolio.emojilibrary.adapter.EmoticonAdapter;
import com.zenvolio.emojilibrary.bean.EmoticonBean;
import com.zenvolio.emojilibrary.view.EmojiGridView;

import java.util.List;

public class EmojiPageFragment extends EmoticonBaseFragment {
    private EmoticonAdapter adapter;
    private EmojiGridView gridView;
    private EmoticonBean bean;
    private int pageIndex;

    /**
     * The package and the index go into the arguments so that onCreate can read them, while the
     * callback is set directly on the instance.
     */
    protected static EmojiPageFragment newInstance(EmoticonBean bean, EmojiCallback callback , int index) {
        EmojiPageFragment fragment =  new EmojiPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (EmoticonBean) getArguments().getSerializable("bean");
        pageIndex = getArguments().getInt("index");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid,container,false);
        initView(view);
        return view;
    }


    private void initView(View rootView){
        gridView = (EmojiGridView)rootView.findViewById(R.id.gridView);
        // A transparent selector hides the default press highlight behind each cell.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setNumColumns(4);
        adapter = new EmoticonAdapter(getActivity(),this);

            if (bean != null){

                adapter.setBasePath(bean.getLocalPath());
                gridView.setPath(bean.getLocalPath());

                // each page shows 8 emoticons
                List<EmoticonBean.Emoticon> emoticons = bean.getEmoticons();
                // Page 2 covers indices 16 to 23, and with 20 emoticons the end is clamped to 20,
                // giving 4 items. If a page starts at or past the list size, setEmoticons is not
                // called at all.
                if (emoticons != null && emoticons.size() > pageIndex * 8){
                    int lastIndex = (pageIndex + 1) * 8;
                    adapter.setEmoticons(emoticons.subList(pageIndex * 8
                            , lastIndex > emoticons.size() ? emoticons.size() : lastIndex));
                }
            }

        gridView.setAdapter(adapter);
        // The fragment itself is the click listener, through onItemClick below.
        gridView.setOnItemClickListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callback != null){
            // The adapter item at the tapped position is cast to an emoticon, and a null item is
            // ignored.
            EmoticonBean.Emoticon emoticon = (EmoticonBean.Emoticon)parent.getItemAtPosition(position);
            if (emoticon != null){
                // The emoticon is stamped with its package id before the callback runs, so the
                // receiver gets both the package and the item.
                emoticon.setPkgid(bean.getId());
                callback.onEmoticonSelected(emoticon);
            }
        }
    }


}
