package com.lorrenia.active.group.ajay.app;

/**
 * One category cell: its icon and its name, the name being the groupCategory that is queried.
 */
public class CategoryModel {
    private int image;
    private String categoryName;

    public CategoryModel(int image, String categoryName) {
        this.image = image;
        this.categoryName = categoryName;
    }

    public int getImage() {
        return image;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
