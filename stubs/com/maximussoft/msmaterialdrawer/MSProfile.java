// Stand-in for MSMaterialDrawer's MSProfile: a header profile, the materialdrawer library's own
// ProfileDrawerItem (an IProfile), so that withName/withIcon and the header hand on to it.
package com.maximussoft.msmaterialdrawer;

import com.mikepenz.materialdrawer.model.ProfileDrawerItem;

public class MSProfile extends ProfileDrawerItem {
}
