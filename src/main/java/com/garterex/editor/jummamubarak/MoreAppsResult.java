/*
 * Maps an XML root element named apps onto a list of Appsutils entries that sit directly under the
 * root.
 */
package com.garterex.editor.jummamubarak;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "apps")
public class MoreAppsResult {

    /**
     * Inline means each entry element appears directly inside apps, with no wrapping list element.
     */
    @ElementList(inline = true)
    private ArrayList<Appsutils> moreappList;

    public ArrayList<Appsutils> getAppList() {
        return moreappList;
    }

    public void setAppList(ArrayList<Appsutils> appList) {
        this.moreappList = appList;
    }
}
