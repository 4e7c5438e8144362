/*
 * Holds one decoded ad-bid response: a top-level result with an id, a numeric code, a message and
 * a list of bids, each bid nesting native content, click data and event trackers. Field names
 * serve as JSON keys for Gson, except the native object, which is renamed because native is a Java
 * reserved word. Every nested bid class implements Parcelable, so one bid and everything under it
 * can be flattened into an Android Parcel and rebuilt; in each class, writeToParcel and the
 * protected Parcel constructor must visit fields in the same order. Every string getter turns null
 * into an empty string. Object and list getters, apart from getBids, return the stored value,
 * which may be null.
 */
package com.gg.ssp.ggs.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level response holder, not itself Parcelable, so only individual bids can pass through a
 * Parcel. It has no explicit constructor, so Gson leaves fields missing from the JSON at their
 * Java defaults: null for id, message and bids, and zero for code.
 */
public class SspEntity {
    private String id;
    /**
     * Null after parsing when the response has no bids key; read it through getBids instead of
     * using the field directly.
     */
    private List<BidsBean> bids;
    private int code;
    private String message;

    /**
     * While the field is null, each call returns a new empty ArrayList, so anything added to that
     * result is lost; use setBids to store a list. A non-null list is returned as is, so changes
     * to it change this entity.
     */
    public List<BidsBean> getBids() {
        return bids == null ? new ArrayList<>() : bids;
    }

    public int getCode() {
        return code;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Success means code equals zero. An absent code stays at the int default of 0, so a response
     * with no code key also counts as success: code 1 gives false, a missing code gives true.
     */
    public boolean isSuccess() {
        return getCode() == 0;
    }

    public void setBids(List<BidsBean> bids) {
        this.bids = bids;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One bid, flattened to and rebuilt from a Parcel. It mixes plain strings, three alliance URL
     * lists, a tracker list and two nested objects, nativeX and extinfo; any of the lists or
     * nested objects may be null.
     */
    public static class BidsBean implements Parcelable {
        private String impid;
        private String styleid;
        private String sourceid;
        private String source;
        private String sourcedisplay;
        private String orderid;
        private String crid;
        /**
         * Held and parcelled as a plain int; this class does no scaling or checking of its value.
         */
        private int bidFloor;
        private boolean defaultad;
        private String extra;
        private String adm;
        private String video;
        /**
         * The JSON key is native, which cannot be a Java field name. The annotation maps the key
         * to nativeX for both reading and writing JSON, so renaming the field does not affect
         * parsing.
         */
        @SerializedName(value = "native")
        private NativeBean nativeX;
        private String alliance;
        private String alliance_p;
        private List<String> alliance_imp_url;
        private List<String> alliance_click_url;
        private List<String> alliance_resp_url;
        private List<TrackersBean> trackers;
        private ExtinfoBean extinfo;


        /**
         * Like every string getter in this bean, this returns an empty string for null so callers
         * can skip null checks. The field itself stays null, and the Parcel methods read the raw
         * field, not the getter.
         */
        public String getAdm() {
            return adm == null ? "" : adm;
        }

        public String getAlliance() {
            return alliance == null ? "" : alliance;
        }

        /**
         * Unlike the string getters, the three alliance list getters return null when the list was
         * never set, so check the result before iterating.
         */
        public List<String> getAlliance_click_url() {
            return alliance_click_url;
        }

        public List<String> getAlliance_imp_url() {
            return alliance_imp_url;
        }

        public String getAlliance_p() {
            return alliance_p == null ? "" : alliance_p;
        }

        public List<String> getAlliance_resp_url() {
            return alliance_resp_url;
        }

        public int getBidFloor() {
            return bidFloor;
        }

        public String getCrid() {
            return crid == null ? "" : crid;
        }

        /**
         * Returns null when the JSON had no extinfo object; the bid does not create a default
         * ExtinfoBean.
         */
        public ExtinfoBean getExtinfo() {
            return extinfo;
        }

        public String getExtra() {
            return extra == null ? "" : extra;
        }

        public String getImpid() {
            return impid == null ? "" : impid;
        }

        /**
         * Returns null when the JSON had no native object, so callers must check it before reading
         * the link or assets.
         */
        public NativeBean getNativeX() {
            return nativeX;
        }

        public String getOrderid() {
            return orderid == null ? "" : orderid;
        }

        public String getSource() {
            return source == null ? "" : source;
        }

        public String getSourcedisplay() {
            return sourcedisplay == null ? "" : sourcedisplay;
        }

        public String getSourceid() {
            return sourceid == null ? "" : sourceid;
        }

        public String getStyleid() {
            return styleid == null ? "" : styleid;
        }

        /**
         * Null when absent. A null list stays null after a Parcel round trip, because
         * writeTypedList records a null marker and createTypedArrayList returns null when it reads
         * one.
         */
        public List<TrackersBean> getTrackers() {
            return trackers;
        }

        public String getVideo() {
            return video == null ? "" : video;
        }

        public boolean isDefaultad() {
            return defaultad;
        }

        public void setAdm(String adm) {
            this.adm = adm;
        }

        public void setAlliance(String alliance) {
            this.alliance = alliance;
        }

        public void setAlliance_click_url(List<String> alliance_click_url) {
            this.alliance_click_url = alliance_click_url;
        }

        public void setAlliance_imp_url(List<String> alliance_imp_url) {
            this.alliance_imp_url = alliance_imp_url;
        }

        public void setAlliance_p(String alliance_p) {
            this.alliance_p = alliance_p;
        }

        public void setAlliance_resp_url(List<String> alliance_resp_url) {
            this.alliance_resp_url = alliance_resp_url;
        }

        public void setBidFloor(int bidFloor) {
            this.bidFloor = bidFloor;
        }

        public void setCrid(String crid) {
            this.crid = crid;
        }

        public void setDefaultad(boolean defaultad) {
            this.defaultad = defaultad;
        }

        public void setExtinfo(ExtinfoBean extinfo) {
            this.extinfo = extinfo;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setImpid(String impid) {
            this.impid = impid;
        }

        public void setNativeX(NativeBean nativeX) {
            this.nativeX = nativeX;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSourcedisplay(String sourcedisplay) {
            this.sourcedisplay = sourcedisplay;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public void setStyleid(String styleid) {
            this.styleid = styleid;
        }

        public void setTrackers(List<TrackersBean> trackers) {
            this.trackers = trackers;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Returning zero declares that the written data holds no file descriptors; every field
         * here is a string, a number, a flag, a list or another bean.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.impid);
            dest.writeString(this.styleid);
            dest.writeString(this.sourceid);
            dest.writeString(this.source);
            dest.writeString(this.sourcedisplay);
            dest.writeString(this.orderid);
            dest.writeString(this.crid);
            dest.writeInt(this.bidFloor);
            // The flag is sent as one byte, 1 for true and 0 for false, and the constructor's != 0
            // test turns it back into a boolean.
            dest.writeByte(this.defaultad ? (byte) 1 : (byte) 0);
            dest.writeString(this.extra);
            dest.writeString(this.adm);
            dest.writeString(this.video);
            // writeParcelable stores the class name before the object's data, and a null nativeX
            // is stored as a null entry that reads back as null.
            dest.writeParcelable(this.nativeX, flags);
            dest.writeString(this.alliance);
            dest.writeString(this.alliance_p);
            dest.writeStringList(this.alliance_imp_url);
            dest.writeStringList(this.alliance_click_url);
            dest.writeStringList(this.alliance_resp_url);
            // writeTypedList writes each TrackersBean without its class name, so the reader must
            // pass TrackersBean.CREATOR itself instead of relying on a class loader.
            dest.writeTypedList(this.trackers);
            dest.writeParcelable(this.extinfo, flags);
        }

        /**
         * No-argument constructor, used by code that fills the bean through setters and by Gson
         * when it builds an instance before setting fields.
         */
        public BidsBean() {
        }

        /**
         * Rebuilds a bid from a Parcel produced by writeToParcel, reading in exactly the same
         * order. It is protected, so outside code creates instances from a Parcel through CREATOR.
         */
        protected BidsBean(Parcel in) {
            this.impid = in.readString();
            this.styleid = in.readString();
            this.sourceid = in.readString();
            this.source = in.readString();
            this.sourcedisplay = in.readString();
            this.orderid = in.readString();
            this.crid = in.readString();
            this.bidFloor = in.readInt();
            this.defaultad = in.readByte() != 0;
            this.extra = in.readString();
            this.adm = in.readString();
            this.video = in.readString();
            // The class loader lets readParcelable resolve the class name stored by
            // writeParcelable and find NativeBean's CREATOR.
            this.nativeX = in.readParcelable(NativeBean.class.getClassLoader());
            this.alliance = in.readString();
            this.alliance_p = in.readString();
            // createStringArrayList builds a new ArrayList, or returns null when a null list was
            // written, so the rebuilt lists are separate from those of the written bid.
            this.alliance_imp_url = in.createStringArrayList();
            this.alliance_click_url = in.createStringArrayList();
            this.alliance_resp_url = in.createStringArrayList();
            // Matches writeTypedList above. The CREATOR is passed directly because no element
            // class names were written.
            this.trackers = in.createTypedArrayList(TrackersBean.CREATOR);
            this.extinfo = in.readParcelable(ExtinfoBean.class.getClassLoader());
        }

        /**
         * Parcelable requires a public static field named CREATOR. Parcel finds it by that name
         * when readParcelable meets a BidsBean, and newArray lets containers create typed arrays
         * of the right size.
         */
        public static final Creator<BidsBean> CREATOR = new Creator<BidsBean>() {
            @Override
            public BidsBean createFromParcel(Parcel source) {
                return new BidsBean(source);
            }

            @Override
            public BidsBean[] newArray(int size) {
                return new BidsBean[size];
            }
        };

        /**
         * Extra click data for a bid: a click-area block and a click-miss block. Either may be
         * null, and each is parcelled as its own Parcelable.
         */
        public static class ExtinfoBean implements Parcelable {
            private ClickareaBean clickarea;
            private ClickmissBean clickmiss;

            public ClickareaBean getClickarea() {
                return clickarea;
            }

            public ClickmissBean getClickmiss() {
                return clickmiss;
            }

            public void setClickarea(ClickareaBean clickarea) {
                this.clickarea = clickarea;
            }

            public void setClickmiss(ClickmissBean clickmiss) {
                this.clickmiss = clickmiss;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.clickarea, flags);
                dest.writeParcelable(this.clickmiss, flags);
            }

            public ExtinfoBean() {
            }

            /**
             * Each nested bean is read with its own class's loader, and either may come back null
             * if it was null when written.
             */
            protected ExtinfoBean(Parcel in) {
                this.clickarea = in.readParcelable(ClickareaBean.class.getClassLoader());
                this.clickmiss = in.readParcelable(ClickmissBean.class.getClassLoader());
            }

            public static final Creator<ExtinfoBean> CREATOR = new Creator<ExtinfoBean>() {
                @Override
                public ExtinfoBean createFromParcel(Parcel source) {
                    return new ExtinfoBean(source);
                }

                @Override
                public ExtinfoBean[] newArray(int size) {
                    return new ExtinfoBean[size];
                }
            };


            /**
             * Four values held as strings, not numbers. Callers that need numbers must parse them
             * and handle the empty string each getter returns for a null value.
             */
            public static class ClickareaBean implements Parcelable {
                private String clickw;
                private String clickh;
                private String showw;
                private String showh;

                public String getClickh() {
                    return clickh == null ? "" : clickh;
                }

                public String getClickw() {
                    return clickw == null ? "" : clickw;
                }

                public String getShowh() {
                    return showh == null ? "" : showh;
                }

                public String getShoww() {
                    return showw == null ? "" : showw;
                }

                public void setClickh(String clickh) {
                    this.clickh = clickh;
                }

                public void setClickw(String clickw) {
                    this.clickw = clickw;
                }

                public void setShowh(String showh) {
                    this.showh = showh;
                }

                public void setShoww(String showw) {
                    this.showw = showw;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.clickw);
                    dest.writeString(this.clickh);
                    dest.writeString(this.showw);
                    dest.writeString(this.showh);
                }

                public ClickareaBean() {
                }

                protected ClickareaBean(Parcel in) {
                    this.clickw = in.readString();
                    this.clickh = in.readString();
                    this.showw = in.readString();
                    this.showh = in.readString();
                }

                public static final Creator<ClickareaBean> CREATOR = new Creator<ClickareaBean>() {
                    @Override
                    public ClickareaBean createFromParcel(Parcel source) {
                        return new ClickareaBean(source);
                    }

                    @Override
                    public ClickareaBean[] newArray(int size) {
                        return new ClickareaBean[size];
                    }
                };
            }

            /**
             * Six strings and one int. replaceratio is the only numeric field and stays 0 when the
             * JSON omits it.
             */
            public static class ClickmissBean implements Parcelable {
                private int replaceratio;
                private String missclickw;
                private String missclickh;
                private String downx;
                private String downy;
                private String upx;
                private String upy;

                public String getDownx() {
                    return downx == null ? "" : downx;
                }

                public String getDowny() {
                    return downy == null ? "" : downy;
                }

                public String getMissclickh() {
                    return missclickh == null ? "" : missclickh;
                }

                public String getMissclickw() {
                    return missclickw == null ? "" : missclickw;
                }

                public int getReplaceratio() {
                    return replaceratio;
                }

                public String getUpx() {
                    return upx == null ? "" : upx;
                }

                public String getUpy() {
                    return upy == null ? "" : upy;
                }

                public void setDownx(String downx) {
                    this.downx = downx;
                }

                public void setDowny(String downy) {
                    this.downy = downy;
                }

                public void setMissclickh(String missclickh) {
                    this.missclickh = missclickh;
                }

                public void setMissclickw(String missclickw) {
                    this.missclickw = missclickw;
                }

                public void setReplaceratio(int replaceratio) {
                    this.replaceratio = replaceratio;
                }

                public void setUpx(String upx) {
                    this.upx = upx;
                }

                public void setUpy(String upy) {
                    this.upy = upy;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.missclickw);
                    dest.writeString(this.missclickh);
                    dest.writeInt(this.replaceratio);
                    dest.writeString(this.downx);
                    dest.writeString(this.downy);
                    dest.writeString(this.upx);
                    dest.writeString(this.upy);
                }

                public ClickmissBean() {
                }

                protected ClickmissBean(Parcel in) {
                    this.missclickw = in.readString();
                    this.missclickh = in.readString();
                    this.replaceratio = in.readInt();
                    this.downx = in.readString();
                    this.downy = in.readString();
                    this.upx = in.readString();
                    this.upy = in.readString();
                }

                public static final Creator<ClickmissBean> CREATOR = new Creator<ClickmissBean>() {
                    @Override
                    public ClickmissBean createFromParcel(Parcel source) {
                        return new ClickmissBean(source);
                    }

                    @Override
                    public ClickmissBean[] newArray(int size) {
                        return new ClickmissBean[size];
                    }
                };
            }
        }

        /**
         * Native payload of a bid: an optional link bean, a list of asset beans and the
         * imptrackers string list. Each may be null when parsed from JSON.
         */
        public static class NativeBean implements Parcelable {
            private LinkBean link;
            private List<AssetsBean> assets;
            private List<String> imptrackers;

            public List<AssetsBean> getAssets() {
                return assets;
            }

            public List<String> getImptrackers() {
                return imptrackers;
            }

            public LinkBean getLink() {
                return link;
            }

            public void setAssets(List<AssetsBean> assets) {
                this.assets = assets;
            }

            public void setImptrackers(List<String> imptrackers) {
                this.imptrackers = imptrackers;
            }

            public void setLink(LinkBean link) {
                this.link = link;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.link, flags);
                // assets goes through writeList, which tags each element with its class name,
                // unlike the typed list used for trackers in BidsBean; the reader therefore
                // supplies AssetsBean's class loader.
                dest.writeList(this.assets);
                dest.writeStringList(this.imptrackers);
            }

            public NativeBean() {
            }

            protected NativeBean(Parcel in) {
                this.link = in.readParcelable(LinkBean.class.getClassLoader());
                // The list is created before readList fills it, so assets is never null after
                // unparcelling, even if it was null when written. Code that tests assets for null
                // can therefore behave differently before and after a Parcel round trip.
                this.assets = new ArrayList<AssetsBean>();
                in.readList(this.assets, AssetsBean.class.getClassLoader());
                this.imptrackers = in.createStringArrayList();
            }

            public static final Creator<NativeBean> CREATOR = new Creator<NativeBean>() {
                @Override
                public NativeBean createFromParcel(Parcel source) {
                    return new NativeBean(source);
                }

                @Override
                public NativeBean[] newArray(int size) {
                    return new NativeBean[size];
                }
            };

            /**
             * Link data for the native payload: two URL strings, the int landingtype, and the
             * clicktrackers list, which getClicktrackers returns as stored, possibly null.
             */
            public static class LinkBean implements Parcelable {
                private String url;
                private String backupurl;
                private int landingtype;
                private List<String> clicktrackers;

                public String getBackupurl() {
                    return backupurl == null ? "" : backupurl;
                }

                public List<String> getClicktrackers() {
                    return clicktrackers;
                }

                public int getLandingtype() {
                    return landingtype;
                }

                public String getUrl() {
                    return url == null ? "" : url;
                }

                public void setBackupurl(String backupurl) {
                    this.backupurl = backupurl;
                }

                public void setClicktrackers(List<String> clicktrackers) {
                    this.clicktrackers = clicktrackers;
                }

                public void setLandingtype(int landingtype) {
                    this.landingtype = landingtype;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.url);
                    dest.writeString(this.backupurl);
                    dest.writeInt(this.landingtype);
                    dest.writeStringList(this.clicktrackers);
                }

                public LinkBean() {
                }

                protected LinkBean(Parcel in) {
                    this.url = in.readString();
                    this.backupurl = in.readString();
                    this.landingtype = in.readInt();
                    this.clicktrackers = in.createStringArrayList();
                }

                public static final Creator<LinkBean> CREATOR = new Creator<LinkBean>() {
                    @Override
                    public LinkBean createFromParcel(Parcel source) {
                        return new LinkBean(source);
                    }

                    @Override
                    public LinkBean[] newArray(int size) {
                        return new LinkBean[size];
                    }
                };
            }

            /**
             * One native asset: an id, a required flag and four optional parts: data, title, img
             * and video. Each part is written with writeParcelable, so a null part stays null
             * after a round trip.
             */
            public static class AssetsBean implements Parcelable {
                private String id;
                private boolean required;
                private DataBean data;
                private TitleBean title;
                private ImgBean img;
                private VideoBean video;

                public DataBean getData() {
                    return data;
                }

                public String getId() {
                    return id == null ? "" : id;
                }

                public ImgBean getImg() {
                    return img;
                }

                public TitleBean getTitle() {
                    return title;
                }

                public VideoBean getVideo() {
                    return video;
                }

                public boolean isRequired() {
                    return required;
                }

                public void setData(DataBean data) {
                    this.data = data;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImg(ImgBean img) {
                    this.img = img;
                }

                public void setRequired(boolean required) {
                    this.required = required;
                }

                public void setTitle(TitleBean title) {
                    this.title = title;
                }

                public void setVideo(VideoBean video) {
                    this.video = video;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    // required is packed into one byte in the same way as defaultad in BidsBean,
                    // and read back with a != 0 test.
                    dest.writeByte(this.required ? (byte) 1 : (byte) 0);
                    dest.writeParcelable(this.data, flags);
                    dest.writeParcelable(this.title, flags);
                    dest.writeParcelable(this.img, flags);
                    dest.writeParcelable(this.video, flags);
                }

                public AssetsBean() {
                }

                /**
                 * Reads id, then the flag byte, then data, title, img and video, each with its own
                 * class loader, matching the write order.
                 */
                protected AssetsBean(Parcel in) {
                    this.id = in.readString();
                    this.required = in.readByte() != 0;
                    this.data = in.readParcelable(DataBean.class.getClassLoader());
                    this.title = in.readParcelable(TitleBean.class.getClassLoader());
                    this.img = in.readParcelable(ImgBean.class.getClassLoader());
                    this.video = in.readParcelable(VideoBean.class.getClassLoader());
                }

                public static final Creator<AssetsBean> CREATOR = new Creator<AssetsBean>() {
                    @Override
                    public AssetsBean createFromParcel(Parcel source) {
                        return new AssetsBean(source);
                    }

                    @Override
                    public AssetsBean[] newArray(int size) {
                        return new AssetsBean[size];
                    }
                };

                /**
                 * Wraps one string value. The parcel keeps a null value as null, and getValue
                 * turns it into an empty string.
                 */
                public static class DataBean implements Parcelable {
                    private String value;

                    public String getValue() {
                        return value == null ? "" : value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.value);
                    }

                    public DataBean() {
                    }

                    protected DataBean(Parcel in) {
                        this.value = in.readString();
                    }

                    public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                        @Override
                        public DataBean createFromParcel(Parcel source) {
                            return new DataBean(source);
                        }

                        @Override
                        public DataBean[] newArray(int size) {
                            return new DataBean[size];
                        }
                    };
                }

                /**
                 * Image entry with a url string and the ints w and h, which stay 0 when the JSON
                 * omits them.
                 */
                public static class ImgBean implements Parcelable {
                    private String url;
                    private int w;
                    private int h;

                    public int getH() {
                        return h;
                    }

                    public String getUrl() {
                        return url == null ? "" : url;
                    }

                    public int getW() {
                        return w;
                    }

                    public void setH(int h) {
                        this.h = h;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public void setW(int w) {
                        this.w = w;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.url);
                        dest.writeInt(this.w);
                        dest.writeInt(this.h);
                    }

                    public ImgBean() {
                    }

                    /**
                     * Reads url, then w, then h, as they were written. Both numbers are ints, so
                     * swapping their reads would quietly exchange the values instead of failing.
                     */
                    protected ImgBean(Parcel in) {
                        this.url = in.readString();
                        this.w = in.readInt();
                        this.h = in.readInt();
                    }

                    public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
                        @Override
                        public ImgBean createFromParcel(Parcel source) {
                            return new ImgBean(source);
                        }

                        @Override
                        public ImgBean[] newArray(int size) {
                            return new ImgBean[size];
                        }
                    };
                }

                /**
                 * Holds one text string. Only getText maps null to an empty string; the parcel
                 * keeps the raw value.
                 */
                public static class TitleBean implements Parcelable {
                    private String text;

                    public String getText() {
                        return text == null ? "" : text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.text);
                    }

                    public TitleBean() {
                    }

                    protected TitleBean(Parcel in) {
                        this.text = in.readString();
                    }

                    public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
                        @Override
                        public TitleBean createFromParcel(Parcel source) {
                            return new TitleBean(source);
                        }

                        @Override
                        public TitleBean[] newArray(int size) {
                            return new TitleBean[size];
                        }
                    };
                }

                /**
                 * Video entry: url and mime strings, ints for w, h and duration, and size as a
                 * long. Numeric fields are 0 when the JSON omits them.
                 */
                public static class VideoBean implements Parcelable {
                    private String url;
                    private int w;
                    private int h;
                    private String mime;
                    private int duration;
                    private long size;

                    public int getDuration() {
                        return duration;
                    }

                    public int getH() {
                        return h;
                    }

                    public String getMime() {
                        return mime == null ? "" : mime;
                    }

                    /**
                     * size is a long, while the other numbers are ints; it is parcelled with
                     * writeLong and readLong, and mixing these up with int calls would shift every
                     * later read.
                     */
                    public long getSize() {
                        return size;
                    }

                    public String getUrl() {
                        return url == null ? "" : url;
                    }

                    public int getW() {
                        return w;
                    }

                    public void setDuration(int duration) {
                        this.duration = duration;
                    }

                    public void setH(int h) {
                        this.h = h;
                    }

                    public void setMime(String mime) {
                        this.mime = mime;
                    }

                    public void setSize(long size) {
                        this.size = size;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public void setW(int w) {
                        this.w = w;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.url);
                        dest.writeInt(this.w);
                        dest.writeInt(this.h);
                        dest.writeString(this.mime);
                        dest.writeInt(this.duration);
                        dest.writeLong(this.size);
                    }

                    public VideoBean() {
                    }

                    /**
                     * Reads back url, w, h, mime, duration and size in the order writeToParcel
                     * used.
                     */
                    protected VideoBean(Parcel in) {
                        this.url = in.readString();
                        this.w = in.readInt();
                        this.h = in.readInt();
                        this.mime = in.readString();
                        this.duration = in.readInt();
                        this.size = in.readLong();
                    }

                    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
                        @Override
                        public VideoBean createFromParcel(Parcel source) {
                            return new VideoBean(source);
                        }

                        @Override
                        public VideoBean[] newArray(int size) {
                            return new VideoBean[size];
                        }
                    };
                }
            }
        }

        /**
         * An event string paired with its urls list. getEvent returns an empty string for null,
         * and getUrls returns null when the list was never set.
         */
        public static class TrackersBean implements Parcelable {
            private String event;
            private List<String> urls;

            public String getEvent() {
                return event == null ? "" : event;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setEvent(String event) {
                this.event = event;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.event);
                dest.writeStringList(this.urls);
            }

            public TrackersBean() {
            }

            protected TrackersBean(Parcel in) {
                this.event = in.readString();
                this.urls = in.createStringArrayList();
            }

            /**
             * Passed directly to createTypedArrayList by the BidsBean Parcel constructor, as well
             * as meeting Parcelable's named-field rule.
             */
            public static final Creator<TrackersBean> CREATOR = new Creator<TrackersBean>() {
                @Override
                public TrackersBean createFromParcel(Parcel source) {
                    return new TrackersBean(source);
                }

                @Override
                public TrackersBean[] newArray(int size) {
                    return new TrackersBean[size];
                }
            };
        }
    }
}
