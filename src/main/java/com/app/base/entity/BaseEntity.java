/*
 * Base for records with a numeric id, a name and an image, whose equality rests on the id alone
 * while hashCode also mixes in the name and image. Share text defaults to null and artwork to the
 * raw image value unless a subclass overrides them.
 */
package com.app.base.entity;

import android.content.Context;

public abstract class BaseEntity implements AppEntity {
    public abstract String getName();


    public abstract String getImg();


    public abstract long getId();


    public abstract void setName(String name);


    public abstract void setImg(String img);


    public abstract void setId(long id);


    public String getShareStr(Context mContext) {
        return null;
    }


    public String getArtWork(String urlHost) {
        return this.getImg();
    }


    @Override
    public int hashCode() {
       // Example: id 1 with null name and img gives (1*31+0)*31+0 = 961.
       int result = Long.valueOf(getId()).hashCode();
       String value = getName();
       int shifted = result * 31;
       result = shifted + (value != null ? value.hashCode() : 0);
       shifted = result * 31;
       value = getImg();
       result = shifted + (value != null ? value.hashCode() : 0);
       return result;
    }


    @Override
    public boolean equals(Object other) {
        boolean same;
        if (other instanceof BaseEntity) {
            BaseEntity entity = (BaseEntity)other;
            // An id of 0 never matches, not even the same object, so records with no id set are
            // all unequal.
            if (this.getId() != 0L && this.getId() == entity.getId()) {
                same = true;
                return same;
            }
        }

        same = false;
        return same;
    }
}
