/*
 * Models contest detail data as a tree of Serializable beans: an outer holder of code, msg and
 * data, a DataBean that groups the page sections, and a ContestDetailBean carrying the contest's
 * own fields plus nested author, other-organiser, stage and participation types. Every type here
 * is a plain field holder where each field has a getter and a setter and no logic, so whatever was
 * stored is returned unchanged. Fields never set keep Java defaults: null for strings, lists and
 * objects, 0 for ints and false for show_modal. Callers therefore null-check each section and list
 * before use, and compare the many String ids and flags with equals.
 */
package com.obmetra.compet.ui.home.entity;

import com.obmetra.compet.ui.mine.entity.HelpOrganizerBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the whole tree can go through Java serialization; that only succeeds at runtime
 * if every object reachable from it, list elements included, is Serializable as well.
 */
public class CompeteDetailBean implements Serializable {

    /**
     * Stays 0 when never set, so an absent code reads the same as an explicit 0.
     */
    private int code;
    /**
     * Null until set; every section is reached through this object, so check it before calling
     * getContest_detail or the other section getters.
     */
    private DataBean data;
    /**
     * Message text paired with code; null when not set.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Hands back the stored DataBean itself, not a copy, so edits made through it change this
     * holder.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the page sections side by side; none depends on another, and any of them may be null
     * when it was not supplied.
     */
    public static class DataBean implements Serializable {

        /**
         * Most fields in this tree live in this nested object rather than in DataBean itself.
         */
        private ContestDetailBean contest_detail;
        /**
         * Like the other lists here, null rather than empty when never set, so callers must test
         * for null before iterating or reading size().
         */
        private List<EnterDataBean> enter_data;
        /**
         * A single object, not a list, unlike enter_data and guess_love.
         */
        private AlumniDataBean alumni_data;
        /**
         * 攻略伙伴数据
         */
        private OrganizerListBean organizer_list;
        /**
         * 您可能感兴趣
         */
        private List<GuessLikeBean> guess_love;
        //三方广告
        private AdvertFloatBean advert_float;

        /**
         * Returns null when no ad settings were stored, so check it before reading its int fields.
         */
        public AdvertFloatBean getAdvert_float() {
            return advert_float;
        }

        public void setAdvert_float(AdvertFloatBean advert_float) {
            this.advert_float = advert_float;
        }

        public AlumniDataBean getAlumni_data() {
            return alumni_data;
        }

        public void setAlumni_data(AlumniDataBean alumni_data) {
            this.alumni_data = alumni_data;
        }

        /**
         * Null when the contest record is absent; every ContestDetailBean getter call needs this
         * checked first.
         */
        public ContestDetailBean getContest_detail() {
            return contest_detail;
        }

        public void setContest_detail(ContestDetailBean contest_detail) {
            this.contest_detail = contest_detail;
        }

        /**
         * Null when not set; its inner list can also be null even when this section exists.
         */
        public OrganizerListBean getOrganizer_list() {
            return organizer_list;
        }

        public void setOrganizer_list(OrganizerListBean organizer_list) {
            this.organizer_list = organizer_list;
        }

        /**
         * Returns the stored list itself, so a caller that sorts or filters it changes what this
         * bean holds.
         */
        public List<GuessLikeBean> getGuess_love() {
            return guess_love;
        }

        public void setGuess_love(List<GuessLikeBean> guess_love) {
            this.guess_love = guess_love;
        }

        public List<EnterDataBean> getEnter_data() {
            return enter_data;
        }

        public void setEnter_data(List<EnterDataBean> enter_data) {
            this.enter_data = enter_data;
        }


        /**
         * Flat record with one private field and one getter/setter pair per value, plus nested
         * types for the author, other organisers, stages and participation groups; no accessor
         * validates or converts anything.
         */
        public static class ContestDetailBean implements Serializable {

            /**
             * Notice label and button texts are free strings; neither is derived from notice_count
             * or notice_list.
             */
            private String notice_label_name;
            private String notice_button_name;
            //是否显示邀请函模态框
            private boolean show_modal;
            /**
             * Read together with modal_title and the show_modal flag; stays null when not
             * supplied, even if show_modal is true.
             */
            private String modal_content;
            private String modal_title;
            /**
             * Held as a String, the same type as BannerBean.active_id, so the two compare with
             * equals rather than numerically.
             */
            private String active_id;
            /**
             * Shares its name with the contest_detail field of DataBean but holds a String, not a
             * ContestDetailBean.
             */
            private String contest_detail;
            /**
             * All start and end times here are kept as unparsed strings; this class does no
             * formatting, ordering or time-zone handling.
             */
            private String contest_end_time;
            /**
             * String id; compare with equals, since two equal ids can be different String objects.
             */
            private String contest_id;
            private String contest_name;
            /**
             * The contest start and end sit apart from regist_start_time and regist_end_time;
             * registration and contest windows are separate pairs of strings.
             */
            private String contest_start_time;

            private String contest_url;
            /**
             * A String despite the is_ prefix, so compare it with equals; == on two equal status
             * texts can be false.
             */
            private String is_contest_status;
            /**
             * These int flags default to 0, so a missing flag reads the same as an explicit 0.
             */
            private int is_show_recommend;
            private int is_show_recommend_question;
            private int is_show_recommend_course;
            private int is_show_recommend_link;
            /**
             * Int id that reads 0 when absent, so 0 cannot be told apart from a missing value.
             */
            private int official_recommend_id;
            private String official_link;
            private String show_recommend_goods_title;
            /**
             * Kept apart from show_recommend_goods_title; the title may be set while this list is
             * null or empty, and the reverse.
             */
            private List<ShowRecommendGoodsItem> show_recommend_goods;
            private String organiser;
            /**
             * A plain String, unrelated to the OrganizerListBean held in DataBean.organizer_list
             * despite the similar name.
             */
            private String organiser_list;
            private String pic_big;
            /**
             * As a string, this cannot be compared with another time without parsing.
             */
            private String regist_end_time;
            private String regist_start_time;
            /**
             * show_title is stored separately from contest_name; neither is filled from the other.
             */
            private String show_title;
            /**
             * undertaker, organiser and organiser_name are three independent strings.
             */
            private String undertaker;
            /**
             * 竞赛分组信息
             */
            private List<ParticipationDetailBean> participation_detail;
            /**
             * 竞赛说明
             */
            private String participation_explain;
            /**
             * 竞赛赛程
             */
            private List<ContestStageBean> contest_stage;
            /**
             * Paired by name with the int is_exam; no code here keeps the two in step.
             */
            private String is_exam_name;
            /**
             * 竞赛等级
             */
            private int rank;
            /**
             * rank_label and rank_label_name are stored beside the int rank but are not derived
             * from it.
             */
            private String rank_label;
            private String rank_label_name;
            private int is_exam;
            /**
             * 报名
             */
            private String regist_button_name;
            /**
             * 问答
             */
            private String consult_button_name;
            /**
             * 主办方名称
             */
            private String organiser_name;
            /**
             * 主要赛事标签
             */
            private String active_tag_name;
            /**
             * Stored separately from the start and end time strings; nothing here builds it from
             * them.
             */
            private String contest_time_show;

            /**
             * Another URL string beside contest_url; this class does not choose between them.
             */
            private String old_url;
            /**
             * A String, unlike the int follow_num, so it cannot be added to without parsing first.
             */
            private String look_count;
            //赛事进度按钮类型
            private int button_type;
            //赛事进度按钮名称
            private String button_name;
            //赛事进度URL
            private String button_url;
            //赛事进度红点数
            private int button_red_num;

            //关注人数
            private int follow_num;
            //是否已关注
            private int is_follow;
            //文件数
            private int notice_count;
            //新闻数
            private int news_nums;
            //评论数
            private String comment_count;

            //所有者信息
            private AuthorInfoBean author_info;
            //其他主办机构
            private List<OtherOrganiserBean> other_organiser;
            //显示项目字符串型数组
            private List<String> show_items;
            //相关材料
            private List<AttachBean> attach;
            //文件公告
            private List<NoticeListBean> notice_list;
            //赛事新闻
            private List<NewsListBean> news_list;

            /**
             * Null when not set, like every list in this class.
             */
            private List<CustomerServiceBean> customer_service;
            //是否显示约赛
            private int is_show_keyue;
            /**
             * Plain string with no URL checks; null when not supplied.
             */
            private String ai_url;

            public String getNotice_label_name() {
                return notice_label_name;
            }

            public void setNotice_label_name(String notice_label_name) {
                this.notice_label_name = notice_label_name;
            }

            public String getNotice_button_name() {
                return notice_button_name;
            }

            public void setNotice_button_name(String notice_button_name) {
                this.notice_button_name = notice_button_name;
            }

            public String getModal_title() {
                return modal_title;
            }

            public void setModal_title(String modal_title) {
                this.modal_title = modal_title;
            }

            /**
             * This boolean accessor uses the is prefix while every other accessor here uses get.
             */
            public boolean isShow_modal() {
                return show_modal;
            }

            public void setShow_modal(boolean show_modal) {
                this.show_modal = show_modal;
            }

            public String getModal_content() {
                return modal_content;
            }

            public void setModal_content(String modal_content) {
                this.modal_content = modal_content;
            }

            public String getContest_time_show() {
                return contest_time_show;
            }

            public void setContest_time_show(String contest_time_show) {
                this.contest_time_show = contest_time_show;
            }

            /**
             * Returns the stored String id as is; it may be null, so call equals on a known
             * non-null value when comparing.
             */
            public String getContest_id() {
                return contest_id;
            }

            public void setContest_id(String contest_id) {
                this.contest_id = contest_id;
            }

            public String getOrganiser() {
                return organiser;
            }

            public void setOrganiser(String organiser) {
                this.organiser = organiser;
            }

            public String getOrganiser_list() {
                return organiser_list;
            }

            public void setOrganiser_list(String organiser_list) {
                this.organiser_list = organiser_list;
            }

            public String getUndertaker() {
                return undertaker;
            }

            public void setUndertaker(String undertaker) {
                this.undertaker = undertaker;
            }

            public String getIs_contest_status() {
                return is_contest_status;
            }

            public void setIs_contest_status(String is_contest_status) {
                this.is_contest_status = is_contest_status;
            }

            public String getRegist_start_time() {
                return regist_start_time;
            }

            public void setRegist_start_time(String regist_start_time) {
                this.regist_start_time = regist_start_time;
            }

            public String getRegist_end_time() {
                return regist_end_time;
            }

            public void setRegist_end_time(String regist_end_time) {
                this.regist_end_time = regist_end_time;
            }

            public String getContest_start_time() {
                return contest_start_time;
            }

            public void setContest_start_time(String contest_start_time) {
                this.contest_start_time = contest_start_time;
            }

            public String getContest_end_time() {
                return contest_end_time;
            }

            public void setContest_end_time(String contest_end_time) {
                this.contest_end_time = contest_end_time;
            }

            public String getContest_detail() {
                return contest_detail;
            }

            public void setContest_detail(String contest_detail) {
                this.contest_detail = contest_detail;
            }

            public String getContest_url() {
                return contest_url;
            }

            public void setContest_url(String contest_url) {
                this.contest_url = contest_url;
            }

            public String getContest_name() {
                return contest_name;
            }

            public void setContest_name(String contest_name) {
                this.contest_name = contest_name;
            }

            public String getShow_title() {
                return show_title;
            }

            public void setShow_title(String show_title) {
                this.show_title = show_title;
            }

            public String getPic_big() {
                return pic_big;
            }

            public void setPic_big(String pic_big) {
                this.pic_big = pic_big;
            }

            public String getLook_count() {
                return look_count;
            }

            public void setLook_count(String look_count) {
                this.look_count = look_count;
            }

            public String getOld_url() {
                return old_url;
            }

            public void setOld_url(String old_url) {
                this.old_url = old_url;
            }

            /**
             * Returns 0 when rank was never set.
             */
            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getRank_label() {
                return rank_label;
            }

            public void setRank_label(String rank_label) {
                this.rank_label = rank_label;
            }

            public String getRank_label_name() {
                return rank_label_name;
            }

            public void setRank_label_name(String rank_label_name) {
                this.rank_label_name = rank_label_name;
            }

            public int getIs_exam() {
                return is_exam;
            }

            public void setIs_exam(int is_exam) {
                this.is_exam = is_exam;
            }

            public String getIs_exam_name() {
                return is_exam_name;
            }

            public void setIs_exam_name(String is_exam_name) {
                this.is_exam_name = is_exam_name;
            }

            public String getRegist_button_name() {
                return regist_button_name;
            }

            public void setRegist_button_name(String regist_button_name) {
                this.regist_button_name = regist_button_name;
            }

            /**
             * Its field is declared further down, after these accessors; Java allows a field to be
             * used inside methods before its declaration.
             */
            public String getContest_button_name() {
                return contest_button_name;
            }

            public void setContest_button_name(String contest_button_name) {
                this.contest_button_name = contest_button_name;
            }

            public String getConsult_button_name() {
                return consult_button_name;
            }

            public void setConsult_button_name(String consult_button_name) {
                this.consult_button_name = consult_button_name;
            }

            /**
             * Declared out of order among the accessors; the placement has no effect on
             * serialization or field defaults.
             */
            private String contest_button_name;

            public String getOrganiser_name() {
                return organiser_name;
            }

            public void setOrganiser_name(String organiser_name) {
                this.organiser_name = organiser_name;
            }

            public String getParticipation_explain() {
                return participation_explain;
            }

            public void setParticipation_explain(String participation_explain) {
                this.participation_explain = participation_explain;
            }

            /**
             * Returns the list that was set, not a copy, so callers see and cause the same
             * changes.
             */
            public List<ParticipationDetailBean> getParticipation_detail() {
                return participation_detail;
            }

            public void setParticipation_detail(List<ParticipationDetailBean> participation_detail) {
                this.participation_detail = participation_detail;
            }

            public List<ContestStageBean> getContest_stage() {
                return contest_stage;
            }

            public void setContest_stage(List<ContestStageBean> contest_stage) {
                this.contest_stage = contest_stage;
            }

            public String getActive_id() {
                return active_id;
            }

            public void setActive_id(String active_id) {
                this.active_id = active_id;
            }

            public String getActive_tag_name() {
                return active_tag_name;
            }

            public void setActive_tag_name(String active_tag_name) {
                this.active_tag_name = active_tag_name;
            }

            /**
             * Returns the raw int; the class offers no boolean view, so callers decide which
             * values count as on.
             */
            public int getIs_show_recommend() {
                return is_show_recommend;
            }

            public void setIs_show_recommend(int is_show_recommend) {
                this.is_show_recommend = is_show_recommend;
            }

            public int getIs_show_recommend_question() {
                return is_show_recommend_question;
            }

            public void setIs_show_recommend_question(int is_show_recommend_question) {
                this.is_show_recommend_question = is_show_recommend_question;
            }

            public int getIs_show_recommend_course() {
                return is_show_recommend_course;
            }

            public void setIs_show_recommend_course(int is_show_recommend_course) {
                this.is_show_recommend_course = is_show_recommend_course;
            }

            public int getOfficial_recommend_id() {
                return official_recommend_id;
            }

            public void setOfficial_recommend_id(int official_recommend_id) {
                this.official_recommend_id = official_recommend_id;
            }

            public int getIs_show_recommend_link() {
                return is_show_recommend_link;
            }

            public void setIs_show_recommend_link(int is_show_recommend_link) {
                this.is_show_recommend_link = is_show_recommend_link;
            }

            public String getOfficial_link() {
                return official_link;
            }

            public void setOfficial_link(String official_link) {
                this.official_link = official_link;
            }

            public String getShow_recommend_goods_title() {
                return show_recommend_goods_title;
            }

            public void setShow_recommend_goods_title(String show_recommend_goods_title) {
                this.show_recommend_goods_title = show_recommend_goods_title;
            }

            public List<ShowRecommendGoodsItem> getShow_recommend_goods() {
                return show_recommend_goods;
            }

            public void setShow_recommend_goods(List<ShowRecommendGoodsItem> show_recommend_goods) {
                this.show_recommend_goods = show_recommend_goods;
            }

            /**
             * Button type, name, url and red-dot count are four independent fields; none is
             * derived from another here.
             */
            public int getButton_type() {
                return button_type;
            }

            public void setButton_type(int button_type) {
                this.button_type = button_type;
            }

            public String getButton_name() {
                return button_name;
            }

            public void setButton_name(String button_name) {
                this.button_name = button_name;
            }

            public String getButton_url() {
                return button_url;
            }

            public void setButton_url(String button_url) {
                this.button_url = button_url;
            }

            /**
             * 0 when unset, the same as an explicit count of 0.
             */
            public int getButton_red_num() {
                return button_red_num;
            }

            public void setButton_red_num(int button_red_num) {
                this.button_red_num = button_red_num;
            }

            /**
             * Raw count; setFollow_num accepts any int, negatives included, with no check.
             */
            public int getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(int follow_num) {
                this.follow_num = follow_num;
            }

            /**
             * Int flag, 0 when unset; setFollow_num does not change it, so both must be updated
             * together when the follow state changes.
             */
            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public int getNotice_count() {
                return notice_count;
            }

            public void setNotice_count(int notice_count) {
                this.notice_count = notice_count;
            }

            public int getNews_nums() {
                return news_nums;
            }

            public void setNews_nums(int news_nums) {
                this.news_nums = news_nums;
            }

            /**
             * Unlike notice_count and news_nums, this count is a String, so it needs parsing
             * before any arithmetic.
             */
            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            /**
             * Null when no author record was set, so check before reading uid or names.
             */
            public AuthorInfoBean getAuthor_info() {
                return author_info;
            }

            public void setAuthor_info(AuthorInfoBean author_info) {
                this.author_info = author_info;
            }

            public List<OtherOrganiserBean> getOther_organiser() {
                return other_organiser;
            }

            public void setOther_organiser(List<OtherOrganiserBean> other_organiser) {
                this.other_organiser = other_organiser;
            }

            /**
             * Plain strings, with no type or id attached to each entry.
             */
            public List<String> getShow_items() {
                return show_items;
            }

            public void setShow_items(List<String> show_items) {
                this.show_items = show_items;
            }

            public List<AttachBean> getAttach() {
                return attach;
            }

            public void setAttach(List<AttachBean> attach) {
                this.attach = attach;
            }

            /**
             * May be null, or a list whose size differs from notice_count; the two are stored
             * independently.
             */
            public List<NoticeListBean> getNotice_list() {
                return notice_list;
            }

            public void setNotice_list(List<NoticeListBean> notice_list) {
                this.notice_list = notice_list;
            }

            /**
             * Stored independently of news_nums, so its size and that count need not agree.
             */
            public List<NewsListBean> getNews_list() {
                return news_list;
            }

            public void setNews_list(List<NewsListBean> news_list) {
                this.news_list = news_list;
            }

            public List<CustomerServiceBean> getCustomer_service() {
                return customer_service;
            }

            public void setCustomer_service(List<CustomerServiceBean> customer_service) {
                this.customer_service = customer_service;
            }

            public int getIs_show_keyue() {
                return is_show_keyue;
            }

            public void setIs_show_keyue(int is_show_keyue) {
                this.is_show_keyue = is_show_keyue;
            }

            public String getAi_url() {
                return ai_url;
            }

            public void setAi_url(String ai_url) {
                this.ai_url = ai_url;
            }

            /**
             * Author record: an int uid defaulting to 0, and four string fields that are null when
             * not set.
             */
            public static class AuthorInfoBean implements Serializable {

                private int uid;
                private String real_name;
                private String nick_name;
                private String univs_name;
                private String avatar;

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public String getReal_name() {
                    return real_name;
                }

                public void setReal_name(String real_name) {
                    this.real_name = real_name;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public String getUnivs_name() {
                    return univs_name;
                }

                public void setUnivs_name(String univs_name) {
                    this.univs_name = univs_name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }


            /**
             * One entry of other_organiser: two names plus a list of plain strings, which is null
             * when not supplied.
             */
            public static class OtherOrganiserBean implements Serializable {

                /**
                 * org_name and item_name are independent strings.
                 */
                private String org_name;
                private String item_name;
                private List<String> list;

                public String getOrg_name() {
                    return org_name;
                }

                public void setOrg_name(String org_name) {
                    this.org_name = org_name;
                }

                public String getItem_name() {
                    return item_name;
                }

                public void setItem_name(String item_name) {
                    this.item_name = item_name;
                }

                /**
                 * Returns the stored list, not a copy; null when never set.
                 */
                public List<String> getList() {
                    return list;
                }

                public void setList(List<String> list) {
                    this.list = list;
                }
            }

            /**
             * Stage group with a title and a nested ListBean list, so reading a full schedule is a
             * two-level loop over contest_stage and each getList().
             */
            public static class ContestStageBean implements Serializable {

                private String title;
                private List<ListBean> list;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Inner list of steps; null when never set, so a stage with a title can still have
                 * no steps.
                 */
                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * One step within a stage; start_time and end_time are unparsed strings, so
                 * ordering steps by time needs parsing them first.
                 */
                public static class ListBean implements Serializable {

                    /**
                     * Step name and content strings; null when not set.
                     */
                    private String name;
                    private String content;
                    private String start_time;
                    private String end_time;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getStart_time() {
                        return start_time;
                    }

                    public void setStart_time(String start_time) {
                        this.start_time = start_time;
                    }

                    public String getEnd_time() {
                        return end_time;
                    }

                    public void setEnd_time(String end_time) {
                        this.end_time = end_time;
                    }
                }
            }

            /**
             * Pair of strings, explain and detail, for one entry of participation_detail.
             */
            public static class ParticipationDetailBean implements Serializable {

                private String explain;
                private String detail;

                public String getExplain() {
                    return explain;
                }

                public void setExplain(String explain) {
                    this.explain = explain;
                }

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }
            }
        }

        /**
         * Reached through DataBean.organizer_list; its int and String flags default differently
         * when not set, to 0 and to null.
         */
        public static class OrganizerListBean implements Serializable {
            /**
             * supported_organize_title 攻略标题
             * supported_organize_button 攻略名称
             * supported_organize_publish_title 赞助标题
             * supported_organize_publish_name 赞助名称
             * phone 手机号
             * is_show_supported_organizer 是否展示赞助
             * is_show_organizer_apply 是否显示申请组织者按钮
             * list 攻略伙伴数据
             */

            private String supported_organize_title;
            private String supported_organize_button;
            private String supported_organize_publish_title;
            private String supported_organize_publish_name;
            private String phone;
            /**
             * A String like the other ids here, null when unset.
             */
            private String support_cid;
            /**
             * A String flag, while is_show_organizer_apply below is an int; compare this one with
             * equals and that one numerically.
             */
            private String is_show_supported_organizer;
            private int is_show_organizer_apply;
            /**
             * Element type HelpOrganizerBean comes from the mine entity package, so serializing
             * this tree also depends on that type being Serializable.
             */
            private List<HelpOrganizerBean> list;

            public String getSupported_organize_title() {
                return supported_organize_title;
            }

            public void setSupported_organize_title(String supported_organize_title) {
                this.supported_organize_title = supported_organize_title;
            }

            public String getSupported_organize_button() {
                return supported_organize_button;
            }

            public void setSupported_organize_button(String supported_organize_button) {
                this.supported_organize_button = supported_organize_button;
            }

            public String getSupported_organize_publish_title() {
                return supported_organize_publish_title;
            }

            public void setSupported_organize_publish_title(String supported_organize_publish_title) {
                this.supported_organize_publish_title = supported_organize_publish_title;
            }

            public String getSupported_organize_publish_name() {
                return supported_organize_publish_name;
            }

            public void setSupported_organize_publish_name(String supported_organize_publish_name) {
                this.supported_organize_publish_name = supported_organize_publish_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getSupport_cid() {
                return support_cid;
            }

            public void setSupport_cid(String support_cid) {
                this.support_cid = support_cid;
            }

            /**
             * Returns the String flag unchanged, or null when not set.
             */
            public String getIs_show_supported_organizer() {
                return is_show_supported_organizer;
            }

            public void setIs_show_supported_organizer(String is_show_supported_organizer) {
                this.is_show_supported_organizer = is_show_supported_organizer;
            }

            /**
             * Raw int, 0 when unset.
             */
            public int getIs_show_organizer_apply() {
                return is_show_organizer_apply;
            }

            public void setIs_show_organizer_apply(int is_show_organizer_apply) {
                this.is_show_organizer_apply = is_show_organizer_apply;
            }

            /**
             * Returns the stored list, which may be null.
             */
            public List<HelpOrganizerBean> getList() {
                return list;
            }

            public void setList(List<HelpOrganizerBean> list) {
                this.list = list;
            }
        }
    }

}
