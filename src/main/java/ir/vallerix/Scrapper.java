/*
 * Walks through a string with a cursor and cuts out text between marker strings. Each of find,
 * after, before and seek searches from the cursor and reports through found and scrapped, with
 * failure reasons in message. Unless told to hold the cursor, a hit moves it, so repeated calls
 * step through successive matches. push swaps the contents for the last cut, so later searches
 * stay inside it.
 */
package ir.vallerix;

import org.jsoup.Jsoup;

public class Scrapper
{
    public String contents;
    public int cursor = 0;
    public boolean found = false;

    public int altCursor = 0;
    public boolean altFound = false;

    public String message = "";

    public String scrapped;

    public static Scrapper fetchWebContents(String url) throws Exception {
        String html = Jsoup.connect(url).get().html();
        return new Scrapper( html );
    }

    public Scrapper(String contents) {
        this.contents = contents;
        this.cursor=0;
    }

    public void setContents(String contents) {
        this.contents = contents;
        this.cursor=0;
        this.found=false;
        this.message="";
        this.scrapped="";
    }

    public void push() {
        // setContents also clears scrapped, so after this call the cut is available only as the
        // contents.
        setContents(scrapped);
    }

    public void seek(String seekStr) {
        int pos = contents.indexOf(seekStr, cursor);
        if (pos >= 0) {
            found = true;
            // For "abcdef", seek("cd") leaves the cursor at 4, just past the match, while
            // seek("ef") leaves it at 5, on the last character, because there is no index past it.
            pos+=seekStr.length()-1;
            if (contents.length()-1 > pos) pos++;
            cursor = pos;
        } else {
            found = false;
        }
    }

    public void find(String startStr, String endStr, boolean fixedCursor) {
        // For "<a>x</a><a>y</a>", successive find("<a>","</a>") calls yield x with the cursor at
        // 8, then y with the cursor at 16, then found false with message StartNotFound. On failure
        // scrapped keeps its previous value.
        String scr = safeFind(startStr, endStr, cursor);
        if (altFound) {
            found = true;
            if (!fixedCursor) cursor = altCursor;
            scrapped = scr;
        } else {
            found = false;
            message = scr;
        }
    }

    public void after(String startStr, boolean fixedCursor) {
        int pos = contents.indexOf(startStr, cursor);
        if (pos >= 0) {
            pos += startStr.length();
            found = true;
            if (!fixedCursor) cursor = pos;
            // The cut runs from just after the marker to the end of the contents.
            scrapped = contents.substring( pos );
        } else {
            found = false;
        }
    }

    public void before(String startStr, boolean fixedCursor) {
        int pos = contents.indexOf(startStr, cursor);
        if (pos >= 0) {
            found = true;
            if (!fixedCursor) cursor = pos;
            // The cut always starts at index 0, not at the cursor, and the cursor moves onto the
            // marker's first character.
            scrapped = contents.substring( 0, pos );
        } else {
            found = false;
        }
    }

    public void before(String startStr) { before(startStr, false); }
    public void after(String startStr) { after(startStr, false); }
    public void find(String startStr, String endStr) { find(startStr, endStr, false); }

    public String safeFind(String startStr, String endStr, int startIndex, boolean updateCursor) {
        int startPos = contents.indexOf(startStr, startIndex);

        if (startPos < 0) {
            altFound = false;
            return "StartNotFound";
        }

        // The end marker is searched for only after the whole start marker, so the two markers
        // never overlap in a match.
        int endPos = contents.indexOf(endStr, startPos+startStr.length());

        if (endPos < 0) {
            altFound = false;
            return "EndNotFound";
        }

        try {
            String scr = contents.substring( startPos + startStr.length(), endPos );
            altFound = true;
            altCursor = endPos + endStr.length();
            return scr;
        } catch (IndexOutOfBoundsException ex) {
            altFound = false;
            return "LengthError";
        }
    }

    public String safeFind(String startStr, String endStr, int startIndex) {
        return safeFind(startStr, endStr, startIndex, false);
    }

    public void printContents() {
        System.out.println("Contents: "+contents);
    }

    public void printScrapped() {
        System.out.println("Scrapped: "+scrapped);
    }

    public void printMessage() {
        System.out.println("Message: "+message);
    }
}
