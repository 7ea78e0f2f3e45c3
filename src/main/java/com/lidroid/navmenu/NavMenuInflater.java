/*
 * Reads a menu XML resource and turns its group and item tags into calls on a NavMenu. inflate
 * opens the parser and closes it in every case. parseMenu walks the parser events and hands each
 * tag's attributes to a MenuTagBuilder. Parser and I/O errors surface as InflateException, while a
 * wrong root tag or an early end of document raises RuntimeException. mRealOwner is the object on
 * which item onClick handlers are looked up.
 */
package com.lidroid.navmenu;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NavMenuInflater {

    private static final String TAG = NavMenuInflater.class.getSimpleName();

    private static final String XML_MENU = "menu";

    private static final String XML_GROUP = "group";

    private static final String XML_ITEM = "item";

    private static final int NO_ID = 0;

    Object mRealOwner;

    Context mContext;

    public NavMenuInflater(Context c) {
        mContext = c;
        // With no separate owner, onClick handlers must be public methods of the context's class.
        mRealOwner = c;
    }

    public NavMenuInflater(Context c,Object realOwner){
        mContext = c;

        mRealOwner = realOwner;
    }

    public void inflate(int resource, NavMenu root) {

        XmlResourceParser parser = null;
        try {
            parser = mContext.getResources().getLayout(resource);
            AttributeSet attrs = Xml.asAttributeSet(parser);
            parseMenu(parser, attrs, root);
        } catch (XmlPullParserException e) {
            throw new InflateException("Error inflating menu XML", e);
        } catch (IOException e) {
            throw new InflateException("Error inflating menu XML", e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }

    private void parseMenu(XmlPullParser parser, AttributeSet attrs, NavMenu menu) throws IOException,
            XmlPullParserException {

        MenuTagBuilder builder = new MenuTagBuilder(this,menu);
        int eventType = parser.getEventType();
        String tagName;
        // Set at the start tag of anything other than group or item, and cleared at the next end
        // tag, so the contents of that tag are skipped.
        boolean lookingForEndOfUnknownTag = false;
        boolean reachedEndOfMenu = false;

        // This loop will skip to the menu start tag
        do {
            if (eventType == XmlPullParser.START_TAG) {
                tagName = parser.getName();
                if (tagName.equals(XML_MENU)) {
                    // Go to next tag
                    eventType = parser.next();
                    break;
                }
                // The first start tag must be menu; a document whose root is, for example, group
                // fails here.
                throw new RuntimeException("Expecting menu, got " + tagName);
            }
            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        // If the document had no start tag, eventType is already END_DOCUMENT here, and the loop
        // below throws at once.
        while (!reachedEndOfMenu) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Tags nested in an unknown tag are ignored: for <foo><bar/></foo> the flag
                    // clears at </bar>, and </foo> then matches no case.
                    if (lookingForEndOfUnknownTag) {
                        break;
                    }
                    tagName = parser.getName();
                    if (tagName.equals(XML_GROUP)) {
                        builder.readGroupAttributes(attrs);
                        builder.addGroup();
                    } else if (tagName.equals(XML_ITEM)) {
                        // The item is added only at its end tag, from the attributes stored here.
                        builder.readItemAttributes(attrs);
                    } else {
                        lookingForEndOfUnknownTag = true;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    tagName = parser.getName();
                    if (lookingForEndOfUnknownTag) {
                        lookingForEndOfUnknownTag = false;
                    } else if (tagName.equals(XML_GROUP)) {
                        // Restoring the defaults at a group's end puts any later items outside a
                        // group into group 0.
                        builder.resetGroupAttributes();
                    } else if (tagName.equals(XML_ITEM)) {
                        builder.addItem();
                    } else if (tagName.equals(XML_MENU)) {
                        reachedEndOfMenu = true;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    // A document that ends before the closing menu tag fails here.
                    throw new RuntimeException("Unexpected end of document");
            }

            eventType = parser.next();
        }
    }

}
