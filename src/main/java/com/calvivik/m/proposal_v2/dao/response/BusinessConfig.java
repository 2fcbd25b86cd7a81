/*
 * Holds limits on how many insured persons a proposal may have, plus nested rules for adding
 * another insured: relation, age, profession and sex, each with a default value and a list of
 * allowed values. Each class has an empty constructor and a copy constructor. Copying starts at
 * BusinessConfig and goes down through ProposalOtherInsured into the four rule classes, so a copy
 * shares no mutable object with its source.
 */
package com.calvivik.m.proposal_v2.dao.response;

import java.util.ArrayList;
import java.util.List;

public class BusinessConfig {

    public int proposal_maxInsured;//最大被保人数量
    public int proposal_minInsured;//最小被保人数量
    public int proposal_supportMultipleInsured;//是否支持多被保人

    public ProposalOtherInsured proposal_other_insured;//添加被保人时一些规则     ProposalOtherInsured

    public BusinessConfig() {}

    /**
     * Copies the three ints directly and deep-copies the insured rules, and a null rule block
     * stays null. A null src throws NullPointerException on the first field read.
     */
    public BusinessConfig(BusinessConfig src) {
        this.proposal_maxInsured = src.proposal_maxInsured;
        this.proposal_minInsured = src.proposal_minInsured;
        this.proposal_supportMultipleInsured = src.proposal_supportMultipleInsured;
        if (null != src.proposal_other_insured) {
            this.proposal_other_insured = new ProposalOtherInsured(src.proposal_other_insured);
        }
    }

    public static class ProposalOtherInsured {
        public Relation relation;//个人与被保人的关系
        public Age age;
        public Profession profession;
        public Sex sex;

        public ProposalOtherInsured() {}

        /**
         * Each of the four rules is copied only when present, so a missing rule stays null in the
         * copy.
         */
        public ProposalOtherInsured(ProposalOtherInsured src) {
            if (null != src.relation) {
                this.relation = new Relation(src.relation);
            }

            if (null != src.age) {
                this.age = new Age(src.age);
            }

            if (null != src.profession) {
                this.profession = new Profession(src.profession);
            }

            if (null != src.sex) {
                this.sex = new Sex(src.sex);
            }
        }

        public static class Relation {
            public int defaultValue;
            public List<Integer> list;

            public Relation() {}

            /**
             * The list is always a new ArrayList, so a source with a null list yields an empty
             * list in the copy, not null. The elements are immutable Integer objects, so sharing
             * them cannot carry changes between copies.
             */
            public Relation(Relation src) {
                this.defaultValue = src.defaultValue;
                this.list = new ArrayList<>();
                if (null != src.list) {
                    for (Integer i : src.list) {
                        this.list.add(i);
                    }
                }
            }
        }

        public static class Age {
            public String defaultValue;
            public List<String> range;

            public Age() {}

            public Age(Age src) {
                this.defaultValue = src.defaultValue;
                // Same pattern as Relation: the copy's range is never null, even when src.range is
                // null.
                this.range = new ArrayList<>();
                if (null != src.range) {
                    for (String s : src.range) {
                        this.range.add(s);
                    }

                }
            }
        }

        public static class Sex {
            public int defaultValue;
            public List<Integer> list;

            public Sex() {}

            public Sex(Sex src) {
                this.defaultValue = src.defaultValue;
                // Like Relation, a null source list becomes an empty list in the copy.
                this.list = new ArrayList<>();
                if (null != src.list) {
                    for (Integer i : src.list) {
                        this.list.add(i);
                    }
                }
            }
        }

        public static class Profession {
            public int defaultValue;
            public List<Integer> list;

            public Profession() {}

            public Profession(Profession src) {
                this.defaultValue = src.defaultValue;
                this.list = new ArrayList<>();
                if (null != src.list) {
                    for (Integer i : src.list) {
                        this.list.add(i);
                    }
                }
            }
        }
    }
}
