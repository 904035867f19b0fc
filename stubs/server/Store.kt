// Stand-in for the app's backend (NetUrl.DEV_URL): the seed data (seed.json beside this file) and the state the server keeps.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class Node(val id: Int = 0, val name: String = "", val nickname: String = "", val children: List<Node> = emptyList())

class Question(
    val id: Int = 0, val cate: Int = 0, val exam: Int = 0, val type: String = "single", val title: String = "",
    val options: List<String> = emptyList(), val solution: String = "", val analysis: String = "", val attachment: String = ""
) {
    val multi get() = type != "single"
}

class Paper(val id: Int = 0, val cate: Int = 0, val title: String = "", val year: String = "", val create_time: Long = 0)

class Doc(
    val id: Int = 0, val cate: Int = 0, val kind: String = "paper", val title: String = "", val summary: String = "",
    val lines: List<String> = emptyList(), var download_times: Int = 0
)

class Notice(val id: Int = 0, val title: String = "", val content: String = "", val publish_time: Long = 0)

class Page(val title: String = "", val body: String = "")

class User(
    var id: Int = 0, var mobile: String = "", var password: String = "", var nickname: String = "",
    var gender: String = "secret", var age: String = "", var city: String = "", var qq_num: String = "",
    var wx_num: String = "", var avatar: String = "/img/avatar.png"
) {
    /** Every answer the user gave, oldest first. */
    val log = ArrayList<Answered>()
    /** Wrong-question book: subject id to error count and time of the last wrong answer. */
    val wrong = LinkedHashMap<Int, Pooled>()
    /** Favourites: subject id to the time it was added. */
    val favorites = LinkedHashMap<Int, Long>()
    val readNotices = HashMap<Int, Long>()
    val deletedNotices = HashSet<Int>()

    /** Logs one answer; a wrong one goes into the wrong-question book or raises its error count. */
    fun record(q: Question, answer: String, time: Long) {
        val right = answer == q.solution
        log.add(Answered(q.id, right, time))
        if (!right) wrong.getOrPut(q.id) { Pooled(0, time) }.apply { count++; this.time = time }
    }
}

class Answered(val subject: Int, val right: Boolean, val time: Long)

class Pooled(var count: Int, var time: Long) {
    /** A question in the book was answered wrong at least once, whether its answers or the sync that put it there came first. */
    val errors get() = maxOf(count, 1)
}

/** An exam card: the questions of one practice (key names its kind and source) and the answers given on it. */
class Card(val id: Int, val user: Int, val key: String, val relation: Int, val created: Long) {
    var subjects: List<Int> = emptyList()
    val answers = LinkedHashMap<Int, String>()
    var finished = false
    var updated = created
}

class Export(val id: Int, val user: Int, val type: String, val cate: Int, val title: String, val count: Int, val pdf: ByteArray, val created: Long) {
    var downloads = 0
}

class Feedback(val user: Int, val channel: String, val content: String, val images: String, val time: Long)

class Seed(
    val subjects: List<Node> = emptyList(), val questions: List<Question> = emptyList(), val papers: List<Paper> = emptyList(),
    val documents: List<Doc> = emptyList(), val banners: JsonObject = JsonObject(), val notices: List<Notice> = emptyList(),
    val versions: List<JsonObject> = emptyList(), val pages: Map<String, Page> = emptyMap(), val users: List<User> = emptyList()
)

class Store(val seed: Seed) {
    val nodes = HashMap<Int, Node>()
    private val parents = HashMap<Int, Int>()
    val questions = seed.questions.associateBy { it.id }
    val papers = seed.papers.associateBy { it.id }
    val users = LinkedHashMap(seed.users.associateBy { it.id })
    val tokens = HashMap<String, Int>()
    /** Verification codes not used yet, by "purpose:mobile". */
    val codes = HashMap<String, String>()
    val lastCodes = HashMap<String, String>()
    val cards = LinkedHashMap<Int, Card>()
    val exports = LinkedHashMap<Int, Export>()
    val uploads = HashMap<String, ByteArray>()
    val docFiles = HashMap<Int, ByteArray>()
    val feedback = ArrayList<Feedback>()
    private var lastId = 1000

    init {
        fun walk(list: List<Node>, pid: Int) {
            list.forEach { nodes[it.id] = it; parents[it.id] = pid; walk(it.children, it.id) }
        }
        walk(seed.subjects, 0)
    }

    fun newId() = ++lastId

    fun pid(id: Int) = parents[id] ?: 0

    /** Ids from the top subject down to this category, itself included. */
    fun path(id: Int): List<Int> = if (id !in nodes) emptyList() else path(pid(id)) + id

    fun pidPath(id: Int) = path(id).dropLast(1).joinToString(",")

    fun within(q: Question, cate: Int) = cate in path(q.cate)

    /** A category at the given depth (1 parent subject, 2 subject, 3 chapter, 4 section) or deeper. */
    fun node(id: Int, level: Int, deeper: Boolean = false): Node? =
        nodes[id]?.takeIf { path(id).size == level || deeper && path(id).size > level }

    /** A paper's questions, single choice first. */
    fun paperQuestions(paper: Int) = seed.questions.filter { it.exam == paper }.sortedBy { it.multi }

    fun userBy(mobile: String) = users.values.find { it.mobile == mobile }

    fun card(user: User, key: String) = cards.values.find { it.user == user.id && it.key == key }

    companion object {
        const val SEED = "stubs/server/seed.json"

        fun load() = Store(Gson().fromJson(File(SEED).readText(), Seed::class.java))
    }
}

fun now() = System.currentTimeMillis() / 1000

fun day(time: Long): LocalDate = Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).toLocalDate()

fun isToday(time: Long) = day(time) == LocalDate.now()

fun timeText(time: Long): String =
    Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

fun percent(part: Int, total: Int) = if (total == 0) 0.0 else Math.round(part * 10000.0 / total) / 100.0

fun percentText(part: Int, total: Int) = String.format(Locale.ROOT, "%.2f", percent(part, total))

fun scoreText(score: Double): String = BigDecimal.valueOf(score).stripTrailingZeros().toPlainString()

/**
 * Scored as the app scores offline: single choice 1 point when right; multiple choice 2 points when right,
 * 0.5 per pick when every pick is in the solution, otherwise 0.
 */
fun score(q: Question, answer: String): Double {
    if (answer == q.solution) return if (q.multi) 2.0 else 1.0
    if (!q.multi || answer.isEmpty()) return 0.0
    val right = q.solution.split(",")
    val picks = answer.split(",")
    return if (picks.size <= right.size && picks.all { it in right }) 0.5 * picks.size else 0.0
}
