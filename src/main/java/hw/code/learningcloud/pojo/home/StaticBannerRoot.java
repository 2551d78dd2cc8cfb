/*
 * Pairs a list of StaticBanner items with an int interval, both plain fields with accessors. The
 * list is null and the interval is 0 until set, and neither value is checked.
 */
package hw.code.learningcloud.pojo.home;

import java.util.List;

public  class StaticBannerRoot{
        public List<StaticBanner> data;
        public int interval;

        public List<StaticBanner> getData() {
                return data;
        }

        public void setData(List<StaticBanner> data) {
                this.data = data;
        }

        public int getInterval() {
                return interval;
        }

        public void setInterval(int interval) {
                this.interval = interval;
        }
}
