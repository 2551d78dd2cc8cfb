package hw.code.learningcloud.pojo.home;

/**
 * One banner of the static banner file: an image (url is the picture, link the target) or another
 * type (poster is the picture, url the target).
 */
public class StaticBanner {
    public String type;
    public String name;
    public String url;
    public String link;
    public String poster;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }

    public String getPoster() {
        return poster;
    }
}
