package com.calvivik.m.proposal_v2.dao.request;

import com.calvivik.m.proposal_v2.dao.response.ResponseDraft;

/** A draft to save, in the shape the service hands drafts back; no pickNum saves a new one. */
public class DraftParam extends ResponseDraft {
}
