package com.zenvolio.app.bean;

/**
 * A content card (activity, note, goods, club…) as it is shared to chat, feeds and favourites.
 * cardType 0 is an operate card whose cardClick is an OperateAction's JSON; other types hold the
 * target's JSON, e.g. {"id":…}.
 */
public class CommonCard {

    private int cardType;

    private String cardTitle;

    private String cardDescr;

    private String cardImage;

    private String cardClick;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getCardDescr() {
        return cardDescr;
    }

    public void setCardDescr(String cardDescr) {
        this.cardDescr = cardDescr;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public String getCardClick() {
        return cardClick;
    }

    public void setCardClick(String cardClick) {
        this.cardClick = cardClick;
    }
}
