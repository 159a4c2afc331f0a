package com.app.orsozoxi.Others;

import com.app.orsozoxi.Beans.RSSFeed;

import org.jsoup.Jsoup;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads one RSS feed and reads its items. Per item: title, link, description, the first
 * category, pubDate, guid (the item's image) and content:encoded as plain text, which becomes
 * feedburnerOrigLink (the item's text, or in the tip feed the audio URL).
 */
public class NewsFeedParserothers {
    private final String url;

    public NewsFeedParserothers(String url) {
        this.url = url;
    }

    /**
     * The items in feed order. A failed download or a broken feed gives the items read so far,
     * so an unreachable feed gives an empty list.
     */
    public List<RSSFeed> parse() {
        List<RSSFeed> feeds = new ArrayList<>();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            InputStream stream = connection.getInputStream();
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(stream, null);

            String title = null, link = null, description = null, category = null;
            String pubDate = null, guid = null, content = null;
            boolean inItem = false;
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                if (eventType == XmlPullParser.START_TAG) {
                    if (tag.equals("item")) {
                        inItem = true;
                        title = link = description = category = pubDate = guid = content = null;
                    } else if (inItem) {
                        switch (tag) {
                            case "title": title = parser.nextText().trim(); break;
                            case "link": link = parser.nextText().trim(); break;
                            case "description": description = parser.nextText().trim(); break;
                            case "category":
                                String text = parser.nextText().trim();
                                if (category == null) category = text;
                                break;
                            case "pubDate": pubDate = parser.nextText().trim(); break;
                            case "guid": guid = parser.nextText().trim(); break;
                            case "content:encoded": content = Jsoup.parse(parser.nextText()).text(); break;
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG && tag.equals("item")) {
                    inItem = false;
                    feeds.add(new RSSFeed(title, link, description, category, pubDate, guid,
                            content != null ? content : Jsoup.parse(description == null ? "" : description).text()));
                }
                eventType = parser.next();
            }
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) connection.disconnect();
        }
        return feeds;
    }
}
