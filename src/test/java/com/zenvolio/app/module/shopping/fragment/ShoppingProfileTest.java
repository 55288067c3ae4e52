/*
 * Checks the profile screen of a role created in the shop's own interest: the name it shows, its
 * shopping menus and the screens two of those menus open.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.shopping.activity.GoodsFootprintsActivity;
import com.zenvolio.app.module.shopping.activity.OpenStoreActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shopping profile of a role in the shop's interest. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingProfileTest {

    /** The shop's own interest (operate type 15). */
    static final long SHOP_IID = 5;

    @Test
    public void theShoppingProfileShowsTheOwnMenus() throws Exception {
        String[] member = Member.register();
        // The fresh member gets a role only in SHOP_IID, with a nickname built from its login name
        // from index 7 so that the nickname can be checked on screen.
        Member.call("/v1/rolesV2/create", "token=" + member[0] + "&interestIds=" + SHOP_IID + "&nickname=买家" + member[2].substring(7) + "&sex=1");
        Member.logIn(member[2]);
        UserRole role = AppApplication.getCurrentUserRole(SHOP_IID);
        // The shop interest is made the current one before the profile opens.
        AppApplication.setInterestId(SHOP_IID);

        PersonalProfileActivity profile = Screens.open(PersonalProfileActivity.class,
                new Intent().putExtra("extra_role_id", role.getId()));
        View root = profile.findViewById(android.R.id.content);
        assertEquals("买家" + member[2].substring(7), ((TextView) profile.findViewById(R.id.name)).getText().toString());
        // A failed load would show 加载失败，请重新加载, so its absence is checked alongside the open-store
        // menu.
        assertFalse(Screens.shows(root, "加载失败，请重新加载"));
        assertTrue(Screens.shows(root, "我要开店"));

        profile.findViewById(R.id.tvMyFootprint).performClick();
        // The footprint menu must start the footprints screen with this role's id under role_id,
        // and the start-store menu must open the open-store screen.
        Intent footprints = shadowOf(profile).getNextStartedActivity();
        assertEquals(GoodsFootprintsActivity.class.getName(), footprints.getComponent().getClassName());
        assertEquals(role.getId(), footprints.getLongExtra("role_id", 0));
        profile.findViewById(R.id.tvStartStore).performClick();
        assertEquals(OpenStoreActivity.class.getName(), Looping.started(profile));
    }
}
