/*
 * Names the three recipient field kinds, each storing only the string resource id used for its
 * name.
 */
package lv.inbox.v2.compose.data;

import lt.inbox.mailapp.R;

public enum EmailType {
    TO(R.string.to), CC(R.string.cc_small), BCC(R.string.bcc_small);

    private final int nameResources;

    EmailType(int nameResources){
        this.nameResources = nameResources;
    }

    public final int getNameResources() {
        return nameResources;
    }
}
