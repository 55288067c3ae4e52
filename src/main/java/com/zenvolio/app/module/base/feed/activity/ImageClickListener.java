/*
 * Handles taps on a cell of the publish screen's image grid. The add cell, whose entry is
 * "addPhoto", hides the input panels and opens the image picker. In edit mode, a tapped image is
 * removed from the activity's imagePaths, the add cell is restored and the publish button state is
 * rechecked. Otherwise, all chosen images open in a viewer at the tapped position.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener{
    final ImageGridAdapter adapter;
    final String url;
    final int position;

    ImageClickListener(ImageGridAdapter adapter, String url, int position) {
        this.adapter = adapter;
        this.url = url;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if ("addPhoto".endsWith(url)) {
            adapter.activity.hideInputPanels();
            adapter.activity.pickImages();
        } else if (adapter.editMode) {
            adapter.activity.imagePaths.remove(url);
            // Re-adding "addPhoto" only when it is absent keeps exactly one add cell, appended at
            // the end of the list.
            if (!adapter.activity.imagePaths.contains("addPhoto")) {
                adapter.activity.imagePaths.add("addPhoto");
            }
            adapter.activity.circleAdapter.notifyDataSetChanged();

            // A size of 1 means only the add cell is left. The button is then disabled when the
            // text is empty, except for publish types 3, 5, 6 and 8, which keep it enabled.
            if (adapter.activity.imagePaths.size() == 1) {
                if (adapter.activity.publishType != 3
                        && adapter.activity.contentEditText.getEditableText().length() == 0
                        && adapter.activity.publishType != 5
                        && adapter.activity.publishType != 6
                        && adapter.activity.publishType != 8) {
                    adapter.activity.setRightViewsEnabled(false);
                } else {
                    adapter.activity.setRightViewsEnabled(true);
                }
            } else {
                adapter.activity.setRightViewsEnabled(true);
            }
        } else {
            ArrayList<String> paths = new ArrayList<String>();

            String head = adapter.activity.getString(R.string.head);
            for(String path : adapter.activity.imagePaths) {
                if (!path.equals("addPhoto")) {
                    if (path.startsWith("http")) {
                        paths.add(path);
                    } else {
                        // Local paths get the R.string.head prefix, http urls pass through
                        // unchanged, and the add cell is skipped.
                        paths.add(head + path);
                    }
                }
            }

            String[] arrPath = new String[paths.size()];
            paths.toArray(arrPath);

            // position is the grid index, which matches the viewer index only while the add cell
            // comes after all images.
            BaseUtils.viewMultiImage(adapter.activity, null, arrPath, position);
        }
    }
}
