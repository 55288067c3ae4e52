package com.zenvolio.app.bean;

/**
 * What the app's QR codes carry, as JSON in the code's link: type (1 interest, 2 person,
 * 3 check-in), the scheme name of the app that made it ("<package>-<company interest id>") and
 * the ids it points to.
 */
public class QcCode {

    private int type;
    private String schemeName;
    private Info data;

    public void setType(int type) {
        this.type = type;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setData(Info data) {
        this.data = data;
    }

    /** The interest and role a code points to. */
    public static class Info {

        private long iid;
        private long rid;

        public void setIid(long iid) {
            this.iid = iid;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }
    }
}
