package com.AlviLin.Naagin_Serial_HD_Wallpapers_Collection;

/**
 * One child of a wallpaper node, as FirebaseRecyclerAdapter maps it: the image's link under
 * "img_link_3D".
 */
public class Image_Sample {

    private String img_link_3D;

    public String getImg_link_3D() {
        return img_link_3D;
    }

    // Firebase sets the link through this setter.
    public void setImg_link_3D(String img_link_3D) {
        this.img_link_3D = img_link_3D;
    }
}
