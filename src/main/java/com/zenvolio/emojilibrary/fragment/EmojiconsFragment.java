/*
 * Builds the emoji pages when the view is created: a ViewPager with one grid per emoji set (the
 * recent list first), tab buttons that jump to pages by index, and a second pager of emoticon pack
 * pages that is hidden when there are none. Taps come back through apply and onEmoticonSelected.
 * These forward to the host activity only when it implements the matching listener. The static
 * input and backspace helpers edit an EditText's text around its selection.
 */
package com.zenvolio.emojilibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zenvolio.emojilibrary.EmojiCallback;
import com.zenvolio.emojilibrary.R;
import com.zenvolio.emojilibrary.RecentEmojis;
import com.zenvolio.emojilibrary.adapter.EmojiconAdapter;
import com.zenvolio.emojilibrary.bean.EmoticonBean;
import com.zenvolio.emojilibrary.emojis.Emojicon;
import com.zenvolio.emojilibrary.emojis.FoodEmojis;
import com.zenvolio.emojilibrary.emojis.GestureEmojis;
import com.zenvolio.emojilibrary.emojis.LoveEmojis;
import com.zenvolio.emojilibrary.emojis.PeopleEmojis;
import com.zenvolio.emojilibrary.emojis.SmileyEmojis;
import com.zenvolio.emojilibrary.util.EmoticonFileUtils;
import com.zenvolio.emojilibrary.view.EmojiGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The emoji keyboard under a text box: one page per emoji set (the recent ones first, then
 * smileys, people, food, gestures, love), tabs to switch pages and a backspace key. A host that
 * is an EmoticonClickListener also gets the installed emoticon packs, 8 per page. Taps go to
 * the host activity: EmojiconGridListener, EmojiconBackspaceListener, EmoticonClickListener.
 */
public class EmojiconsFragment extends Fragment implements EmojiCallback {

    /** Emoticons per pack page, as EmojiPageFragment shows them. */
    private static final int EMOTICONS_PER_PAGE = 8;

    /**
     * Tab i opens pager page i, so the order here must match the order in which the sets are added
     * in onCreateView.
     */
    private static final int[] TAB_IDS = {R.id.emojis_tab_0_recents, R.id.emojis_tab_1_people,
            R.id.emojis_tab_2_nature, R.id.emojis_tab_3_objects, R.id.emojis_tab_4_cars,
            R.id.emojis_tab_5_punctuation};

    private boolean useSystemDefault;

    /**
     * useSystemDefault: draw emoji with the system font instead of the library's pictures.
     */
    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        // The flag travels in the arguments Bundle, which the framework keeps when it recreates
        // the fragment. onCreate reads it back.
        EmojiconsFragment fragment = new EmojiconsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("useSystemDefault", useSystemDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Puts emojicon in place of editText's selection. */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        // getSelectionStart and getSelectionEnd return -1 when there is no selection. Clamping to
        // 0 puts the emoji at the start instead of failing.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // min and max handle a selection made backwards, where start is past end.
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    /** Deletes the selection, or else the character (a whole emoji) before the cursor. */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // With no cursor, nothing is deleted.
        if (start < 0) {
            return;
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            // Reading a whole code point removes a character stored as a surrogate pair, as many
            // emoji are, in one step. charCount is 2 for such a character and 1 for a plain
            // letter.
            int cp = Character.codePointBefore(text, start);
            text.delete(start - Character.charCount(cp), start);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments mean false.
        useSystemDefault = getArguments() != null && getArguments().getBoolean("useSystemDefault");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emojicons, container, false);
        final ViewPager pager = (ViewPager) view.findViewById(R.id.emojis_pager);
        final List<Emojicon[]> sets = new ArrayList<Emojicon[]>();
        // A snapshot taken when the view is built. Emoji pushed later show only when the view is
        // created again.
        sets.add(RecentEmojis.getInstance(getActivity()).toArray(new Emojicon[0]));
        sets.add(SmileyEmojis.emojis);
        sets.add(PeopleEmojis.emojis);
        sets.add(FoodEmojis.emojis);
        sets.add(GestureEmojis.emojis);
        sets.add(LoveEmojis.emojis);
        pager.setAdapter(new EmojiPagerAdapter(inflater, sets));
        // Recent emoji first, unless there are none yet.
        pager.setCurrentItem(RecentEmojis.getInstance(getActivity()).isEmpty() ? 1 : 0, false);
        // page is copied from i because the listener needs a final value. This way each tab keeps
        // its own index.
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int page = i;
            view.findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page, false);
                }
            });
        }
        view.findViewById(R.id.emojis_backspace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof EmojiconBackspaceListener) {
                    ((EmojiconBackspaceListener) getActivity()).onEmojiconBackspaceClicked(v);
                }
            }
        });
        ViewPager emoticonPager = (ViewPager) view.findViewById(R.id.emoticonPager);
        // Packs are read from storage only for a host that can take an emoticon tap. Other hosts
        // get an empty list, and so no emoticon pages.
        final List<EmoticonBean> packs = getActivity() instanceof EmoticonClickListener
                ? loadPacks(getActivity()) : new ArrayList<EmoticonBean>();
        // Each page is {pack index, page within pack}. Example: packs of 20 and 8 emoticons give i
        // = 0, 1, 2 for the first (0, 8 and 16 are below 20) and i = 0 for the second, so four
        // pages in all. A pack with no emoticons, or a null list, gives none.
        final List<int[]> pages = new ArrayList<int[]>();
        for (int p = 0; p < packs.size(); p++) {
            int count = packs.get(p).getEmoticons() == null ? 0 : packs.get(p).getEmoticons().size();
            for (int i = 0; i * EMOTICONS_PER_PAGE < count; i++) {
                pages.add(new int[]{p, i});
            }
        }
        // Hidden when no pack has an emoticon.
        emoticonPager.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
        // Uses the child fragment manager because the page fragments live inside this fragment.
        // The state adapter can drop and rebuild pages, which it does from the pages and packs
        // lists.
        emoticonPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                int[] page = pages.get(position);
                // Passes the pack, this fragment and the page number within the pack.
                return EmojiPageFragment.newInstance(packs.get(page[0]), EmojiconsFragment.this, page[1]);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        return view;
    }

    /** The packs unpacked into the app's "emoticon" folder, each from its config.json. */
    static List<EmoticonBean> loadPacks(Context context) {
        List<EmoticonBean> packs = new ArrayList<EmoticonBean>();
        // A null listing yields an empty list.
        File[] dirs = EmoticonFileUtils.listInstalledFiles(context);
        if (dirs == null) {
            return packs;
        }
        for (File dir : dirs) {
            // A config that Gson parses to null is skipped rather than added.
            EmoticonBean bean = new Gson().fromJson(EmoticonFileUtils.readConfigJson(dir), EmoticonBean.class);
            if (bean != null) {
                // Records which folder the pack was read from.
                bean.setLocalPath(dir.getAbsolutePath());
                packs.add(bean);
            }
        }
        return packs;
    }

    /** An emoji was tapped: it becomes recent and goes to the host. */
    @Override
    public void apply(Context context, Emojicon emoji) {
        // The emoji is recorded as recent before the host hears of it, whether or not the host
        // listens.
        RecentEmojis.getInstance(context).pushRecent(emoji);
        if (getActivity() instanceof EmojiconGridListener) {
            ((EmojiconGridListener) getActivity()).onEmojiconClicked(emoji);
        }
    }

    @Override
    public void onEmoticonSelected(EmoticonBean.Emoticon emoticon) {
        // The tap is dropped when the host is not an EmoticonClickListener.
        if (getActivity() instanceof EmoticonClickListener) {
            ((EmoticonClickListener) getActivity()).onEmoticonClicked(emoticon);
        }
    }

    /** One grid of emoji per set. */
    private class EmojiPagerAdapter extends PagerAdapter {
        private final LayoutInflater inflater;
        private final List<Emojicon[]> sets;

        EmojiPagerAdapter(LayoutInflater inflater, List<Emojicon[]> sets) {
            this.inflater = inflater;
            this.sets = sets;
        }

        @Override
        public int getCount() {
            return sets.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            EmojiGridView grid = (EmojiGridView) inflater.inflate(R.layout.fragment_emojiconpage, container, false);
            // Each grid gets the flag read in onCreate, so every page draws emoji the same way.
            grid.setAdapter(new EmojiconAdapter(getActivity(), sets.get(position), useSystemDefault, false));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped item is read back from the grid's adapter and goes through apply
                    // like any other tap.
                    apply(getActivity(), (Emojicon) parent.getItemAtPosition(position));
                }
            });
            // Follows the PagerAdapter contract: the view added here is the object returned.
            // isViewFromObject compares it by identity, and destroyItem removes it.
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
