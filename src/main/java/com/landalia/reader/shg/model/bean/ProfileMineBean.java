/*
 * Models the profile response. It extends BaseBean with a data payload whose nested classes mirror
 * the JSON shape. DataBean carries the coin balance, an access block with items and roles,
 * check-in rules, a consumption history, missions, check records, read-time milestone flags, and
 * the runon and totalReadSeconds counters. The Gson SerializedName annotations on ReadStep show
 * that Gson fills these classes by matching JSON keys to field names. Renaming an unannotated
 * field therefore changes which key it reads.
 */
package com.landalia.reader.shg.model.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 个人信息bean
 */
public class ProfileMineBean extends BaseBean {

    /**
     * Stays null when the response has no data key, so check it before reading nested values.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing ProfileMineBean instance, as Gson
     * requires.
     */
    public static class DataBean {

        public AclBean acl;
        public ActorBean actor;
        /**
         * coins, runon and totalReadSeconds are ints and read as 0 when their keys are absent, so
         * a real 0 cannot be told apart from a missing value.
         */
        public int coins;
        /**
         * The list fields stay null, not empty, when their keys are absent. Check for null before
         * iterating.
         */
        public List<CheckinCfgBean> checkinCfg;
        public List<ConsumesBean> consumes;
        /**
         * Reuses the top-level MissionsBean, so its JSON keys must match that class's field names,
         * including reards and radio.
         */
        public List<MissionsBean> missions;
        public List<ChecksBean> checks;
        /**
         * Null when the key is absent. Otherwise any flag missing from the JSON reads as false.
         */
        public ReadStep readStep;
        public int runon;
        public int totalReadSeconds;

        public AclBean getAcl() {
            return acl;
        }

        public ActorBean getActor() {
            return actor;
        }

        public List<CheckinCfgBean> getCheckinCfg() {
            return checkinCfg;
        }

        public List<ChecksBean> getChecks() {
            return checks;
        }

        public int getCoins() {
            return coins;
        }

        public List<ConsumesBean> getConsumes() {
            return consumes;
        }

        public List<MissionsBean> getMissions() {
            return missions;
        }

        public ReadStep getReadStep() {
            return readStep;
        }

        public int getRunon() {
            return runon;
        }

        public int getTotalReadSeconds() {
            return totalReadSeconds;
        }

        public void setAcl(AclBean acl) {
            this.acl = acl;
        }

        public void setActor(ActorBean actor) {
            this.actor = actor;
        }

        public void setCheckinCfg(List<CheckinCfgBean> checkinCfg) {
            this.checkinCfg = checkinCfg;
        }

        public void setChecks(List<ChecksBean> checks) {
            this.checks = checks;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setConsumes(List<ConsumesBean> consumes) {
            this.consumes = consumes;
        }

        public void setMissions(List<MissionsBean> missions) {
            this.missions = missions;
        }

        public void setReadStep(ReadStep readStep) {
            this.readStep = readStep;
        }

        public void setRunon(int runon) {
            this.runon = runon;
        }

        public void setTotalReadSeconds(int totalReadSeconds) {
            this.totalReadSeconds = totalReadSeconds;
        }

        /**
         * Groups two lists, items and roles. Each one is null when its key is missing.
         */
        public static class AclBean {
            public List<ItemsBean> items;
            public List<RolesBean> roles;

            public List<ItemsBean> getItems() {
                return items;
            }

            public List<RolesBean> getRoles() {
                return roles;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setRoles(List<RolesBean> roles) {
                this.roles = roles;
            }

            /**
             * One access item with a cost, a duration and a separate unit, from and to strings,
             * and id, name, remark and title. duration has no unit of its own, so read it together
             * with unit.
             */
            public static class ItemsBean {

                public int cost;
                public int duration;
                /**
                 * from and to are kept as raw strings; nothing here parses them as dates.
                 */
                public String from;
                public int id;
                public String name;
                public String remark;
                public String title;
                public String to;
                public String unit;

                public int getCost() {
                    return cost;
                }

                public int getDuration() {
                    return duration;
                }

                public String getFrom() {
                    return from;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getRemark() {
                    return remark;
                }

                public String getTitle() {
                    return title;
                }

                public String getTo() {
                    return to;
                }

                public String getUnit() {
                    return unit;
                }

                public void setCost(int cost) {
                    this.cost = cost;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public void setFrom(String from) {
                    this.from = from;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTo(String to) {
                    this.to = to;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }

            /**
             * One role with an id, name, remark and title. Each field mirrors a JSON key of the
             * same name.
             */
            public static class RolesBean {

                public int id;
                public String name;
                public String remark;
                public String title;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getRemark() {
                    return remark;
                }

                public String getTitle() {
                    return title;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * One check-in rule with count, days, reward, title and type. The ints default to 0 when
         * absent.
         */
        public static class CheckinCfgBean {

            public int count;
            public int days;
            public int reward;
            public String title;
            public String type;

            public int getCount() {
                return count;
            }

            public int getDays() {
                return days;
            }

            public int getReward() {
                return reward;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One history entry with an id, a delta, a total, remarks and a when string. delta and
         * total are signed ints, so they can hold negative values. when is not parsed into a date.
         */
        public static class ConsumesBean {

            public int delta;
            public int id;
            public String remarks;
            public int total;
            public String when;

            public int getDelta() {
                return delta;
            }

            public int getId() {
                return id;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getTotal() {
                return total;
            }

            public String getWhen() {
                return when;
            }

            public void setDelta(int delta) {
                this.delta = delta;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setWhen(String when) {
                this.when = when;
            }
        }
        /**
         * Read-time milestone flags. The SerializedName annotations map the numeric keys "30", "60", "120"
         * and "240" onto these fields, because a Java identifier cannot start with a digit. An
         * absent key reads as false.
         */
        public static class ReadStep{
            @SerializedName("30")
            public boolean _$30;
            @SerializedName("60")
            public boolean _$60;
            @SerializedName("120")
            public boolean _$120;
            @SerializedName("240")
            public boolean _$240;

            /**
             * The accessors follow the boolean is/set naming, so is_$120 pairs with set_$120; $ is
             * a legal Java identifier character.
             */
            public boolean is_$120() {
                return _$120;
            }

            public boolean is_$240() {
                return _$240;
            }

            public boolean is_$30() {
                return _$30;
            }

            public boolean is_$60() {
                return _$60;
            }

            public void set_$120(boolean _$120) {
                this._$120 = _$120;
            }

            public void set_$240(boolean _$240) {
                this._$240 = _$240;
            }

            public void set_$30(boolean _$30) {
                this._$30 = _$30;
            }

            public void set_$60(boolean _$60) {
                this._$60 = _$60;
            }
        }
    }

}
