package com.weltetia.common.entity;

/**
 * Stand-in for the host app's message template ids.
 */
public class TemplateInfo {
    public enum TemplateEnum {
        TEMPLATE_DEFAULT(0), TEMPLATE_JINGXUAN(1), TEMPLATE_VIDEO(2), TEMPLATE_MUTI_PIC(3),
        TEMPLATE_US_TEXT(4), TEMPLATE_US_CALLPACK(5), TEMPLATE_US_PRODUCT(6);

        private final int id;

        TemplateEnum(int id) {
            this.id = id;
        }

        /** Unknown ids give TEMPLATE_DEFAULT. */
        public static TemplateEnum getTypeById(int id) {
            for (TemplateEnum t : values()) {
                if (t.id == id) {
                    return t;
                }
            }
            return TEMPLATE_DEFAULT;
        }

        /** The same mapping as an id (0 for null or unknown), always below values().length. */
        public static int getTypeById(Integer id) {
            return id == null ? 0 : getTypeById(id.intValue()).id;
        }
    }
}
