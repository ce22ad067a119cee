/*
 * Represents one message shown inside a message box, adding read, selected, enabled and position
 * state, a headline, a template type and a detail to the shared MessageItem fields. getItemType
 * maps the inherited template id, through TemplateInfo.TemplateEnum, to a view type number for the
 * multi-item list adapter. getDetail never returns null, so callers can read detail fields
 * directly.
 */
package com.weltetia.global.bundles.globalmessagecenter.model.item;

import com.weltetia.common.entity.TemplateInfo;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageDetail;

public final class BoxMessageItem extends MessageItem {
    /**
     * 是否已读
     */
    private boolean read;

    private MessageDetail detail;

    private int templateType;

    private String headline;
    /**
     * 展示位置
     */
    private int position;
    /**
     * 当前消息是否被选中
     */
    private boolean selected;

    private boolean enabled;

    /**
     * templateType is set only here and stays separate from the inherited templateId, which is the
     * value getItemType reads.
     */
    public BoxMessageItem(int templateType, long createTime) {
        super(createTime);
        this.templateType = templateType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    /**
     * Returns a new empty MessageDetail when none is set; changes made to that new object are not
     * stored on the item.
     */
    public MessageDetail getDetail() {
        return detail == null ? new MessageDetail() : detail;
    }

    public void setDetail(MessageDetail detail) {
        this.detail = detail;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public int getItemType() {
        TemplateInfo.TemplateEnum templateEnum = TemplateInfo.TemplateEnum.getTypeById(getTemplateId());
        // Video maps to 2, multi-picture to 3, US text to 4, both US callpack and US product to 5,
        // and TEMPLATE_JINGXUAN or any other template to 1.
        switch (templateEnum) {
            case TEMPLATE_JINGXUAN:
                return 1;
            case TEMPLATE_VIDEO:
                return 2;
            case TEMPLATE_MUTI_PIC:
                return 3;
            case TEMPLATE_US_CALLPACK:
            case TEMPLATE_US_PRODUCT:
                return 5;
            case TEMPLATE_US_TEXT:
                return 4;
            default:
                return 1;
        }
    }
}
