/*
 * Holds the profile reply: a list of clubs, one role, one dynamic record and a haveShop flag. The
 * Gson @SerializedName annotations bind three of the fields to JSON keys; haveShop has none, so
 * its key is the field name.
 */
package com.zenvolio.app.network.restful.api.request.profile;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.account.RolesClub;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.account.UserRoleDynamic;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RolesProfileResponse extends AbstractResponse{


    /**
     * A primitive boolean, so it stays false when the reply has no value for it.
     */
    private boolean haveShop;


    /**
     * The annotated names match the field names, so renaming a field leaves its JSON key unchanged
     * only while the annotation stays.
     */
    @SerializedName("clubs")
    private List<RolesClub> clubs;
    @SerializedName("roles")
    private UserRole roles;

    @SerializedName("dynamic")
    private UserRoleDynamic dynamic;

    public List<RolesClub> getClubs() {
        return clubs;
    }
    public UserRole getRoles() {
        return roles;
    }
    public UserRoleDynamic getDynamic() {
        return dynamic;
    }

    public void setClubs(List<RolesClub> clubs) {
        this.clubs = clubs;
    }

    public void setDynamic(UserRoleDynamic dynamic) {
        this.dynamic = dynamic;
    }

    public void setRoles(UserRole roles) {
        this.roles = roles;
    }

    public boolean isHaveShop() {
        return haveShop;
    }

    public void setHaveShop(boolean haveShop) {
        this.haveShop = haveShop;
    }

}
