/*
 * Gson type token that keeps the element type when deserializing List<GroupChatMember>.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class GroupMemberListType extends TypeToken<List<GroupChatMember>> {
}
