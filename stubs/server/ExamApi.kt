// Stand-in for the app's backend (NetUrl.DEV_URL): subjects and chapters, exam cards, answers and scores, wrong-question book, favourites and offline packages.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonParser

object ExamApi {
    val routes: Map<String, Req.() -> Any?> = mapOf(
        "/api/home/homeCategory" to { mapOf("category" to store.seed.subjects.map { category(it, 2) }) },
        "/api/home/offlineCategoryList" to { mapOf("category" to store.seed.subjects.map { category(it, 4) }) },
        "/api/home/getCategoryList" to {
            val parent = store.node(int("parent_id"), 1) ?: refuse("科目不存在")
            mapOf("list" to parent.children.map { category(it, 2) })
        },
        "/api/home/chapterSubject" to { tree(int("cate_id"), { true }, { "chapter:$it" }, false) },
        "/api/home/historySubject" to {
            val subject = subject(int("cate_id"))
            val user = optUser
            mapOf("list" to store.seed.papers.filter { it.cate == subject.id }.map { paper ->
                val card = user?.let { store.card(it, "exam:${paper.id}") }?.takeIf { it.finished }
                exam(paper) + ("right_percent" to (card?.let { percentText(rightCount(it), it.subjects.size) } ?: ""))
            })
        },
        "/api/member/getWrongSubjectListNew" to {
            tree(int("cate_id"), wrongFilter(user), { "wrong:$it:${int("only_today")}:${int("error_num")}" }, true)
        },
        "/api/member/getCollectSubjectListNew" to {
            tree(int("cate_id"), collectFilter(user), { "collect:$it:${int("only_today")}" }, true)
        },
        "/api/member/clearAllErrorSubject" to {
            user.wrong.clear()
            null
        },
        "/api/member/removeErrorSubject" to {
            user.wrong.remove(int("subject_id"))
            null
        },
        "/api/member/favorite" to {
            val user = user
            val question = store.questions[int("id")] ?: refuse("题目不存在")
            when (str("act")) {
                "normal" -> user.favorites.putIfAbsent(question.id, now())
                "block" -> user.favorites.remove(question.id)
                else -> refuse("操作类型错误")
            }
            null
        },
        "/api/member/getAllFavoriteList" to { mapOf("list" to user.favorites.map { (id, time) -> item(id, time) }) },
        "/api/member/getAllWrongLogList" to { mapOf("list" to user.wrong.map { (id, pooled) -> item(id, pooled.time) }) },
        // The app sends its whole local list, which becomes the user's list; "" means it has none to send.
        "/api/exam_card/syncAllFavorite" to {
            val user = user
            synced()?.let { list ->
                user.favorites.clear()
                list.forEach { (id, time) -> user.favorites[id] = time }
            }
            null
        },
        "/api/exam_card/syncAllWrongSubject" to {
            val user = user
            synced()?.let { list ->
                val kept = list.associate { (id, time) -> id to (user.wrong[id] ?: Pooled(0, time)) }
                user.wrong.clear()
                user.wrong.putAll(kept)
            }
            null
        },
        "/api/exam_card/submitWholeExamAnswer" to {
            val user = user
            array(str("data"))?.forEach { element ->
                val item = element.asJsonObject
                val time = item.str("create_time").toLongOrNull()?.takeIf { it > 0 } ?: now()
                val cate = item.int("cate_id")
                val card = when {
                    cate in store.papers -> prepared(user, "exam:$cate", cate, store.paperQuestions(cate))
                    cate in store.nodes -> prepared(user, "chapter:$cate", cate, inside(cate))
                    else -> null
                }
                item.getAsJsonArray("answer")?.forEach {
                    val question = store.questions[it.asJsonObject.int("subject_id")]
                    val answer = it.asJsonObject.str("my_answer")
                    if (question != null && answer.isNotEmpty()) {
                        if (card?.answers?.get(question.id) != answer) user.record(question, answer, time)
                        if (card != null && question.id in card.subjects) card.answers[question.id] = answer
                    }
                }
                card?.apply { finished = item.str("isFinish") == "true"; updated = time }
            }
            null
        },
        "/api/exam_card/prepareExamCard" to {
            val paper = store.papers[int("exam_id")] ?: refuse("试卷不存在")
            content(prepared(user, "exam:${paper.id}", paper.id, store.paperQuestions(paper.id), int("restart") == 1))
        },
        "/api/exam_card/prepareChapterCard" to {
            val chapter = chapter(int("cate_id"))
            content(prepared(user, "chapter:${chapter.id}", chapter.id, inside(chapter.id), int("restart") == 1))
        },
        "/api/exam_card/prepareCollectChapterCard" to {
            val chapter = chapter(int("cate_id"))
            val questions = inside(chapter.id).filter(collectFilter(user))
            content(prepared(user, "collect:${chapter.id}:${int("only_today")}", chapter.id, questions, int("restart") == 1))
        },
        "/api/exam_card/prepareWrongLogCardNew" to {
            val chapter = chapter(int("cate_id"))
            val questions = inside(chapter.id).filter(wrongFilter(user))
            val key = "wrong:${chapter.id}:${int("only_today")}:${int("error_num")}"
            content(prepared(user, key, chapter.id, questions, int("restart") == 1))
        },
        "/api/exam_card/prepareWrongHistoryCard" to {
            val source = own(int("card_id"))
            val wrong = source.answers.filter { (id, answer) -> store.questions[id]?.solution != answer }.keys
            content(prepared(user, "history:${source.id}", source.id, wrong.mapNotNull { store.questions[it] }, int("restart") == 1))
        },
        "/api/exam_card/getCardAnswerInfoV2" to { content(own(int("card_id"))) },
        "/api/exam_card/addAnswer" to {
            val user = user
            val card = own(int("card_id"))
            val question = store.questions[int("subject_id")]?.takeIf { it.id in card.subjects } ?: refuse("该题不在答题卡中")
            val answer = str("my_answer").ifEmpty { refuse("请选择答案") }
            if (card.answers[question.id] != answer) user.record(question, answer, now())
            card.answers[question.id] = answer
            card.updated = now()
            val today = user.log.filter { isToday(it.time) }
            val right = today.count { it.right }
            mapOf(
                "answer" to answerLog(card, question, answer),
                "card" to cardJson(card) + ("right_percent" to percent(rightCount(card), card.subjects.size)),
                "info" to mapOf(
                    "answer_times" to today.size, "right_times" to right, "error_times" to today.size - right,
                    "right_percent" to percent(right, today.size)
                )
            )
        },
        // Every page's answer is sent, "" where none was picked; what was sent is the card's answers from now on.
        "/api/exam_card/finishExamCard" to {
            val user = user
            val card = own(int("card_id"))
            val answers = body.get("answers")?.takeIf { it.isJsonArray }?.asJsonArray ?: refuse("答案不能为空")
            val given = LinkedHashMap<Int, String>()
            answers.forEach {
                val id = it.asJsonObject.int("subject_id")
                val answer = it.asJsonObject.str("my_answer")
                if (id in card.subjects && answer.isNotEmpty()) given[id] = answer
            }
            val time = now()
            given.forEach { (id, answer) -> if (card.answers[id] != answer) user.record(store.questions.getValue(id), answer, time) }
            card.answers.clear()
            card.answers.putAll(given)
            card.finished = true
            card.updated = time
            result(card)
        },
        "/api/home/offlineCloudChapterListNew" to {
            subject(int("cate_id")).children.map {
                mapOf("id" to it.id, "name" to it.name, "subject_rows" to inside(it.id).size, "isComplete" to false)
            }
        },
        "/api/home/offlineCloudListNew" to {
            val subject = subject(int("cate"))
            page(store.seed.papers.filter { it.cate == subject.id }) { list -> list.map { exam(it) + ("isComplete" to false) } }
        },
        "/api/member/subjectDocumentDetail" to {
            val paper = store.papers[int("exam_id")] ?: refuse("试卷不存在")
            pack(store.paperQuestions(paper.id), mapOf("exam" to exam(paper)))
        },
        // need_nested 1 packs the questions of the chapter's sections too, 0 only those filed under the chapter itself.
        "/api/home/cacheOfflineCloudChapterForAndroid" to {
            val chapter = chapter(int("cate_id"))
            val questions = if (int("need_nested") == 1) inside(chapter.id) else store.seed.questions.filter { it.cate == chapter.id }
            val cate = mapOf(
                "id" to chapter.id, "name" to chapter.name, "pid" to store.pid(chapter.id), "pid_path" to store.pidPath(chapter.id)
            )
            pack(questions, mapOf("cate" to cate, "category" to categoryBean(chapter)))
        }
    )

    private fun Req.subject(id: Int) = store.node(id, 2) ?: refuse("请先选择科目")

    private fun Req.chapter(id: Int) = store.node(id, 3, deeper = true) ?: refuse("章节不存在")

    private fun Req.inside(cate: Int) = store.seed.questions.filter { store.within(it, cate) }

    private fun Req.wrongFilter(user: User): (Question) -> Boolean = { q ->
        user.wrong[q.id]?.let { it.errors >= int("error_num") && (int("only_today") == 0 || isToday(it.time)) } == true
    }

    private fun Req.collectFilter(user: User): (Question) -> Boolean = { q ->
        user.favorites[q.id]?.let { int("only_today") == 0 || isToday(it) } == true
    }

    private fun item(id: Int, time: Long) = mapOf("subject_id" to id, "create_time" to time)

    private fun array(data: String): JsonArray? =
        if (data.isBlank()) null else runCatching { JsonParser.parseString(data).asJsonArray }.getOrElse { refuse("同步数据格式错误") }

    /** The app's local favourite or wrong list: subject ids (known ones only) with the time each was added. */
    private fun Req.synced() = array(str("data"))?.mapNotNull {
        val item = it.asJsonObject
        val time = item.str("create_time").toLongOrNull() ?: now()
        item.int("subject_id").takeIf { id -> id in store.questions }?.let { id -> id to time }
    }

    /** The user's card of this kind and source, made on first use; restart clears its answers. */
    private fun Req.prepared(user: User, key: String, relation: Int, questions: List<Question>, restart: Boolean = false): Card {
        val card = store.card(user, key) ?: Card(store.newId(), user.id, key, relation, now()).also { store.cards[it.id] = it }
        if (restart) {
            card.answers.clear()
            card.finished = false
        }
        card.subjects = questions.map { it.id }
        card.answers.keys.retainAll(card.subjects.toSet())
        return card
    }

    private fun Req.own(id: Int) = store.cards[id]?.takeIf { it.user == user.id } ?: refuse("答题卡不存在")

    private fun Req.rightCount(card: Card) = card.answers.count { (id, answer) -> store.questions[id]?.solution == answer }

    /** A category row at any level; children are listed down to the given level. */
    private fun Req.category(node: Node, depth: Int): Map<String, Any?> {
        val card = optUser?.let { store.card(it, "chapter:${node.id}") }
        val children = if (store.path(node.id).size < depth) node.children.map { category(it, depth) } else emptyList()
        return row(node, inside(node.id).map { it.id }, card, 0, children)
    }

    private fun Req.row(node: Node, rows: List<Int>, card: Card?, wrongSign: Int, children: List<Any?>) = mapOf(
        "id" to node.id, "name" to node.name, "nickname" to node.nickname.ifEmpty { node.name }, "pid" to store.pid(node.id),
        "pid_level" to store.path(node.id).size, "pid_path" to store.pidPath(node.id), "spacer" to "",
        "subject_rows" to rows.size, "answered_rows" to (card?.answers?.keys?.count { it in rows } ?: 0),
        "wrong_sign" to wrongSign, "subject_list" to emptyList<Any>(), "childlist" to children
    )

    /**
     * A subject's chapter tree over the chosen questions; answered_rows counts the answers on the user's card
     * for each row. The wrong-question and favourite books list only chapters that hold chosen questions.
     */
    private fun Req.tree(cate: Int, chosen: (Question) -> Boolean, key: (Int) -> String, prune: Boolean): Map<String, Any?> {
        val subject = subject(cate)
        val user = optUser
        val questions = inside(cate).filter(chosen)
        fun branch(node: Node): Map<String, Any?>? {
            val ids = questions.filter { store.within(it, node.id) }.map { it.id }
            if (prune && ids.isEmpty()) return null
            return row(node, ids, user?.let { store.card(it, key(node.id)) }, if (prune) 1 else 0, node.children.mapNotNull { branch(it) })
        }
        return mapOf(
            "id_string" to questions.joinToString(",") { it.id.toString() },
            "first_cate" to brief(store.nodes.getValue(store.pid(cate))), "second_cate" to brief(subject),
            "tree_list" to subject.children.mapNotNull { branch(it) }
        )
    }

    private fun Req.brief(node: Node) = mapOf(
        "id" to node.id, "name" to node.name, "pid" to store.pid(node.id), "pid_level" to store.path(node.id).size,
        "pid_path" to store.pidPath(node.id)
    )

    private fun Req.categoryBean(node: Node) =
        mapOf("id" to node.id, "pid" to store.pid(node.id), "pid_level" to store.path(node.id).size, "name" to node.name)

    /** A paper as the past-paper list, the exam header and the offline list show it. */
    private fun Req.exam(paper: Paper): Map<String, Any?> {
        val questions = store.paperQuestions(paper.id)
        return mapOf(
            "id" to paper.id, "title" to paper.title, "cate" to paper.cate, "year" to paper.year,
            "create_time" to paper.create_time, "create_time_text" to timeText(paper.create_time),
            "single_num" to questions.count { !it.multi }, "multi_num" to questions.count { it.multi }, "total_num" to questions.size
        )
    }

    /** What a card is about: its paper, or the category it was prepared from (a redo card takes its source card's). */
    private fun Req.labels(card: Card): Map<String, Any?> = when (card.key.substringBefore(':')) {
        "exam" -> mapOf("exam" to store.papers[card.relation]?.let { exam(it) })
        "history" -> store.cards[card.relation]?.let { labels(it) } ?: emptyMap()
        else -> mapOf("category" to store.nodes[card.relation]?.let { categoryBean(it) })
    }

    private fun Req.content(card: Card): Map<String, Any?> =
        mapOf("card" to cardJson(card), "cate" to null, "category" to null, "exam" to null) + labels(card) +
            ("subject_list" to card.subjects.mapNotNull { store.questions[it] }.map { question(it, card, optUser) })

    /** An offline package: the questions without a card. */
    private fun Req.pack(questions: List<Question>, labels: Map<String, Any?>) =
        mapOf("card" to null, "cate" to null, "category" to null, "exam" to null) + labels +
            ("subject_list" to questions.map { question(it, null, optUser) })

    private fun Req.cardJson(card: Card): Map<String, Any?> {
        val right = rightCount(card)
        return mapOf(
            "id" to card.id, "user_id" to card.user, "relation_id" to card.relation, "type" to card.key.substringBefore(':'),
            "total_num" to card.subjects.size, "right_num" to right, "error_num" to card.answers.size - right,
            "right_percent" to percentText(right, card.subjects.size), "extra" to "",
            "status" to if (card.finished) "finish" else "normal", "status_text" to if (card.finished) "已交卷" else "答题中",
            "create_time" to card.created, "create_time_text" to timeText(card.created),
            "update_time" to card.updated, "update_time_text" to timeText(card.updated)
        )
    }

    private fun answerLog(card: Card, q: Question, answer: String) = mapOf(
        "id" to q.id, "card_id" to card.id, "user_id" to card.user, "exam_id" to q.exam, "subject_id" to q.id,
        "create_time" to card.updated, "create_time_text" to timeText(card.updated),
        "is_error" to if (answer == q.solution) 0 else 1, "right_answer" to q.solution, "user_answer" to answer,
        "user_score" to scoreText(score(q, answer))
    )

    private fun Req.question(q: Question, card: Card?, user: User?): Map<String, Any?> {
        val answer = card?.answers?.get(q.id)
        val log = user?.log?.filter { it.subject == q.id }.orEmpty()
        val right = log.count { it.right }
        val statistics = mapOf(
            "answer_times" to log.size, "right_times" to right, "error_times" to log.size - right,
            "right_percent" to if (log.isEmpty()) 0 else right * 100 / log.size
        )
        return mapOf(
            "my_answer" to answer?.let { answerLog(card, q, it) }, "answer_statistics" to statistics, "subject" to questionBody(q),
            "is_my_favorite" to if (user?.favorites?.containsKey(q.id) == true) 1 else 0,
            "in_my_error_pool" to if (user?.wrong?.containsKey(q.id) == true) 1 else 0,
            "exam" to "", "right_percent" to "", "my_score" to (answer?.let { scoreText(score(q, it)) } ?: "")
        )
    }

    private fun Req.questionBody(q: Question): Map<String, Any?> {
        val paper = store.papers[q.exam]
        val solution = q.solution.split(",")
        val options = q.options.mapIndexed { i, text ->
            val key = ('A' + i).toString()
            mapOf("key" to key, "text" to text, "right" to if (key in solution) "1" else "0", "myAnswerType" to 0, "myAnswer" to null)
        }
        return mapOf(
            "id" to q.id, "title" to q.title, "type" to q.type, "content" to options, "solution" to q.solution,
            "analysis" to q.analysis, "attachment" to if (q.attachment.isEmpty()) "" else url(q.attachment), "attachmentLocal" to null,
            "cate" to q.cate, "cate_name" to (store.nodes[q.cate]?.name ?: ""), "exam" to q.exam,
            "exam_title" to (paper?.title ?: ""), "exam_year" to (paper?.year ?: ""),
            "full_path" to store.path(q.cate).joinToString(","), "pid_path" to store.pidPath(q.cate),
            "pid_level" to store.path(q.cate).size, "create_time" to 0, "weigh" to 0,
            "single_score" to "1", "multi_score" to "2", "miss_score" to "0.5"
        )
    }

    /** The scored card: per question 0 unanswered, 1 right, 2 wrong. */
    private fun Req.result(card: Card): Map<String, Any?> {
        val questions = card.subjects.mapNotNull { store.questions[it] }
        fun outcome(q: Question) = card.answers[q.id]?.let { if (it == q.solution) 1 else 2 } ?: 0
        fun items(list: List<Question>) = list.map {
            mapOf("my_answer_result" to outcome(it), "my_answer_result_text" to listOf("未作答", "正确", "错误")[outcome(it)], "subject_id" to it.id)
        }
        val right = questions.count { outcome(it) == 1 }
        return mapOf(
            "total_num" to questions.size, "right_num" to right, "error_num" to questions.count { outcome(it) == 2 },
            "total_score" to questions.size + questions.count { it.multi },
            "my_score" to scoreText(questions.sumOf { q -> card.answers[q.id]?.let { score(q, it) } ?: 0.0 }),
            "right_percent" to percent(right, questions.size),
            "single" to mapOf("title" to "单选题", "list" to items(questions.filter { !it.multi })),
            "multi" to mapOf("title" to "多选题", "list" to items(questions.filter { it.multi })),
            "cardId" to card.id, "cateId" to card.relation, "offlineName" to ""
        )
    }
}
