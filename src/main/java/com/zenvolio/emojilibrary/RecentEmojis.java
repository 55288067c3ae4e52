/*
 * Keeps a capped, persisted list of recently used emojis as a process-wide singleton. The list
 * loads from the "emojicon" shared preferences on construction. Each of add, pushRecent,
 * insertEmoji and appendEmoji trims the list to MAX_RECENT, and these methods, along with remove,
 * rewrite the stored string. Entries are stored as emoji:name pairs joined by commas.
 */
package com.zenvolio.emojilibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvolio.emojilibrary.emojis.Emojicon;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class RecentEmojis extends ArrayList<Emojicon> {

    private static final Object instance = new Object();
    private static RecentEmojis instance2 = null;

    /**
     * Uses double-checked locking on the lock object. Only the first caller's context is used,
     * reduced to its application context.
     */
    public static RecentEmojis getInstance(Context context) {
        if (instance2 == null) {
            synchronized (instance) {
                if (instance2 == null) {
                    instance2 = new RecentEmojis(context);
                }
            }
        }
        return instance2;
    }

    private static int MAX_RECENT = 21;

    private Context context;

    private RecentEmojis(Context context) {
        // Holding the application context keeps the static instance from retaining an Activity.
        this.context = context.getApplicationContext();
        loadRecent();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("emojicon", Context.MODE_PRIVATE);
    }

    private void loadRecent() {
        String compressed = getPrefs().getString("recent_emojis", "");

        StringTokenizer tokenizer = new StringTokenizer(compressed, ",");
        while (tokenizer.hasMoreTokens()) {
            // A token without a colon gives one part and is skipped; for a name that contains ':',
            // only the text up to that colon is kept.
            String[] parts = (tokenizer.nextToken().split(":"));
            if (parts != null && parts.length > 1) {
                // appendEmoji saves after each entry, so loading rewrites the preference once per
                // token.
                appendEmoji(Emojicon.fromEmoji(parts[0], parts[1]));
            }
        }
    }

    private void saveRecent() {
        StringBuilder compressed = new StringBuilder();
        int size = this.size();
        for (int i = 0; i < size; i++) {
            Emojicon recentEmoji = this.get(i);
            compressed.append(recentEmoji.getEmoji());
            compressed.append(":");
            compressed.append(recentEmoji.getName());
            if (i < size - 1) {
                compressed.append(",");
            }
        }

        getPrefs().edit().putString("recent_emojis", compressed.toString()).commit();
    }

    public int getRecentPage() {
        return getPrefs().getInt("recent_page", 0);
    }

    public void setRecentPage(int idx) {
        getPrefs().edit().putInt("recent_page", idx).commit();
    }

    public void insertEmoji(int position, Emojicon emojicon) {
        super.add(position, emojicon);
        // Inserting at the head drops the newest-to-oldest tail, while inserting elsewhere drops
        // from the head. Example with MAX_RECENT 21: adding a 22nd entry at 0 removes index 21.
        if (position == 0) {
            while (this.size() > MAX_RECENT) {
                super.remove(MAX_RECENT);
            }
        } else {
            while (this.size() > MAX_RECENT) {
                super.remove(0);
            }
        }
        saveRecent();
    }

    public void pushRecent(Emojicon emoticon) {

        // Removing an equal entry first moves it to the front instead of adding a duplicate.
        if (this.contains(emoticon)) {
            super.remove(emoticon);
        }

        insertEmoji(0, emoticon);
    }

    @Override
    public void add(int position, Emojicon object) {
        insertEmoji(position, object);
    }

    @Override
    public boolean add(Emojicon object) {
        return appendEmoji(object);
    }

    public boolean appendEmoji(Emojicon emojicon) {
        boolean changed = super.add(emojicon);

        while (this.size() > MAX_RECENT) {
            super.remove(0);
        }
        saveRecent();
        return changed;
    }

    @Override
    public boolean remove(Object emoji) {
        boolean chaged = super.remove(emoji);
        saveRecent();
        return chaged;

    }
}
