// Stand-in for MSMaterialDrawer's MSAccountHeaderBuilder: builds the drawer's header with
// materialdrawer's AccountHeader. Raises <event>_ProfileChanged(profile) and
// <event>_ProfileClicked(profile).
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import anywheresoftware.b4a.BA;

public class MSAccountHeaderBuilder {
    private BA ba;
    private String eventName;
    private AccountHeader header;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        header = new AccountHeader().withActivity(ba.activity);
    }

    public void addProfiles(IProfile... profiles) {
        header.addProfiles(profiles);
    }

    public void withHeaderBackground(Drawable background) {
        header.withHeaderBackground(background);
    }

    public AccountHeader.Result build() {
        header.withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
            public boolean onProfileChanged(View view, IProfile profile, boolean current) {
                ba.raiseEvent(profile, eventName + "_profilechanged", profile);
                return false;
            }
        });
        header.withOnAccountHeaderSelectionViewClickListener(new AccountHeader.OnAccountHeaderSelectionViewClickListener() {
            public boolean onClick(View view, IProfile profile) {
                ba.raiseEvent(profile, eventName + "_profileclicked", profile);
                return false;
            }
        });
        return header.build();
    }
}
