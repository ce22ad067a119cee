package com.weltetia.global.bundles.globalmessagecenter.model;

import android.content.Context;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.global.bundles.globalmessagecenter.R;

import java.util.ArrayList;

/**
 * The message category.
 * <p>
 * Class definition, model {@link MessageCategory}.
 * &#64;descrip: The message category.
 * </p>
 */
public final class MessageCategory {

    /**
     * The type
     * <p>
     * 1 order
     * 2 promotion
     * 3 activity
     * 4 chat
     * </p>
     */
    int type;
    /**
     * The notification state
     */
    int notify;

    /**
     * The title
     */
    String title;

    /**
     * The icon resource identifier.
     */
    int iconRes;

    /**
     * The box name
     */
    String boxName;


    public MessageCategory() {
    }

    /**
     * Linear scan that returns the first category whose type matches, so a duplicate type hides
     * any later one. Returns null when nothing matches or the list is empty; a null list throws
     * NullPointerException.
     */
    public static MessageCategory findByType(int type, ArrayList<MessageCategory> categories) {

        for (MessageCategory category : categories) {
            if (type == category.type) {
                return category;
            }
        }

        return null;
    }

    public static MessageCategory createChatsCategory(Context context, int notify) {

        final MessageCategory chat = new MessageCategory();

        // Type 4 and the resources below must stay in step with case 4 of the JSON constructor, so
        // a locally built chat category looks the same as one read from the server.
        chat.type = 4;
        chat.title = context.getString(R.string.message_chats);
        chat.iconRes = R.drawable.message_center_icon_chats;
        chat.boxName = context.getString(R.string.chats_box);
        chat.notify = notify;

        return chat;
    }

    /**
     * Create a new {@code MessageCategory} from a category JSON object.
     *
     * @param context      the context used to resolve strings
     * @param jsonCategory the JSON representation of the category
     */
    public MessageCategory(Context context, JDJSONObject jsonCategory) {

        type = jsonCategory.optInt("accountType");
        notify = jsonCategory.optInt("isNotify");

        // Only types 1 to 4 are recognised. Any other value reaches default and leaves title and
        // boxName null and iconRes 0, so callers must handle those values.
        switch (type) {

            case 1:
                title = context.getString(R.string.message_order);
                iconRes = R.drawable.message_center_icon_order;
                boxName = context.getString(R.string.order_box);
                break;
            case 2:
                title = context.getString(R.string.message_promotions);
                iconRes = R.drawable.message_center_icon_promotions;
                boxName = context.getString(R.string.promotional_box);
                break;
            case 3:
                title = context.getString(R.string.message_activity);
                iconRes = R.drawable.message_center_icon_activities;
                boxName = context.getString(R.string.notifications_box);
                break;
            case 4:
                title = context.getString(R.string.message_chats);
                iconRes = R.drawable.message_center_icon_chats;
                boxName = context.getString(R.string.chats_box);
                break;
            default:
                break;
        }
    }

    /**
     * Get the type identifier.
     *
     * @return the type identifier
     */
    public final int getType() {

        return type;
    }

    /**
     * Get the icon resource identifier.
     *
     * @return the icon resource identifier
     */
    public final int getIconRes() {

        return iconRes;
    }

    /**
     * Get the title.
     *
     * @return the title
     */
    public final String getTitle() {

        return title;
    }

    /**
     * Get the notify.
     *
     * @return the notify
     */
    public final int getNotify() {

        return notify;
    }

    /**
     * Set the notify state.
     *
     * @param notify the notify
     */
    public final void setNotify(int notify) {

        // Changes only this object; nothing here sends the new state anywhere.
        this.notify = notify;
    }

    /**
     * Get the box name
     */
    public final String getBoxName() {
        return boxName;
    }
}
