package com.zenvolio.app.third.menu;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.handler.UserRoleHandler;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the side drawer, one per role: the interest's name and icon and a badge with the
 * role's unread news and chats. The host takes each row into the drawer. A tapped row closes the
 * drawer and hands its role to the listener the host picks. Rows are hidden while the drawer is
 * shut and fade in, one after the other, as it opens.
 */
public class SideMenu {

    /** How long a row takes to fade in, and how much later the next one starts, in ms. */
    private static final int ANIMATION_DURATION = 150;

    private final List<RoleMenuItem> items;
    private final List<View> itemViews = new ArrayList<>();

    /**
     * drawerLayout is the drawer the rows go into; the host opens and closes it.
     */
    public SideMenu(Activity activity, List<RoleMenuItem> items, final RoleSelectListener listener,
                    DrawerLayout drawerLayout, final MenuHost host) {
        this.items = items;
        host.resetItems();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < items.size(); i++) {
            final RoleMenuItem item = items.get(i);
            final int position = i;
            View view = inflater.inflate(R.layout.layout_menu_list_item, null);
            ((ImageView) view.findViewById(R.id.menu_item_image)).setImageResource(item.getImageRes());
            ((TextView) view.findViewById(R.id.menu_item_title)).setText(item.getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoleSelectListener target = host.selectRole(item, listener, position);
                    host.closeMenu();
                    target.onRoleSelected(item.getRole(), true);
                }
            });
            itemViews.add(view);
            host.addItemView(view);
        }
        refreshRoleNews();
    }

    /**
     * Shows on each row the role's unread news and chats, as the database holds them; none hides
     * the badge.
     */
    public void refreshRoleNews() {
        for (int i = 0; i < items.size(); i++) {
            RoleNewsCount count = UserRoleHandler.getRoleNewsCount(items.get(i).getRole().getId());
            int unread = count == null ? 0 : count.getCount() + count.getChatCount();
            TextView badge = (TextView) itemViews.get(i).findViewById(R.id.menu_item_badge);
            badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
            badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void hideItems() {
        for (View view : itemViews) {
            view.animate().cancel();
            view.setAlpha(0f);
        }
    }

    /**
     * Fades in the rows from first to last, the ones on screen; the others show at once.
     */
    public void animateItems(int first, int last) {
        for (int i = 0; i < itemViews.size(); i++) {
            View view = itemViews.get(i);
            if (i >= first && i <= last) {
                view.animate().alpha(1f).setDuration(ANIMATION_DURATION)
                        .setStartDelay((i - first) * ANIMATION_DURATION);
            } else {
                view.setAlpha(1f);
            }
        }
    }
}
