/*
 * Receives the outcome of a role-creation request: result 0 with the created roles on success, or
 * 1 with a null list on failure.
 */
package com.zenvolio.app.util;

import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.List;

public interface RoleLoadCallback {
    void onRolesResult(int result, List<UserRole> list);
}
