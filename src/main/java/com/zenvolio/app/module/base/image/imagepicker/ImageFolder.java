/*
 * Plain model for one entry of the picker's folder list: display name, image count kept as a
 * string, cover image path, media bucket id and a selected flag. ImagePickerActivity.queryFolders
 * fills it, using a null count and a null bucket id for the all-images entry.
 */
package com.zenvolio.app.module.base.image.imagepicker;

public class ImageFolder {
	private String name;
	private String count;
	private String coverPath;
    private String bucketId;
    private boolean selected;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
    public void setSelected(boolean selected){
        this.selected =selected;
    }
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getCoverPath() {
		return coverPath;
	}
	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}
	public String getBucketId() {
		return bucketId;
	}
	public void setBucketId(String bucketId) {
		this.bucketId = bucketId;
	}

    public boolean isSelected() {
        return this.selected;
    }
}
