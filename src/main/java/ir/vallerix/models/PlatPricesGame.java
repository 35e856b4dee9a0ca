/*
 * Holds one game record as a flat set of public, mutable String fields with no methods or checks,
 * so code that fills it and code that reads it share the object directly. Every value is text,
 * including prices, platform flags, trophy counts and hour ranges, so callers must parse the
 * values and handle null themselves.
 */
package ir.vallerix.models;

public class PlatPricesGame {
    public String GameName;
    public String GuidePSNP;
    public String GuidePS3T;
    public String GuidePS3I;
    public String GuidePyx;
    public String GuideKnoef;
    public String GuideYoutube;
    public String GuideDex;
    public String GuideTrophiesDE;
    public String GuideCust;
    public String GuideCustLabel;
    public String GameID;
    public String Desc;
    public String Img;
    public String CoverArt;
    public String LogoImg;
    /**
     * Screenshots live in nine fixed numbered fields rather than a list, so there is no place here
     * for a tenth.
     */
    public String Screenshot1;
    public String Screenshot2;
    public String Screenshot3;
    public String Screenshot4;
    public String Screenshot5;
    public String Screenshot6;
    public String Screenshot7;
    public String Screenshot8;
    public String Screenshot9;
    public String PreviewVideo;
    public String Publisher;
    public String Developer;
    /**
     * These platform and feature flags are Strings, not booleans, and this class sets no allowed
     * values for them.
     */
    public String IsPS4;
    public String IsPS5;
    public String IsVR;
    public String IsMove;
    public String VitaCB;
    public String PS4Size;
    public String PS5Size;
    public String OnlinePlay;
    public String OfflinePlayers;
    public String OnlinePlayers;
    public String PSPlusNeeded;
    public String IsDLC;
    public String VoiceLang;
    public String SubtitleLang;
    public String OpenCriticID;
    public String MetacriticURL;
    public String GenreRPG;
    public String GenreAction;
    public String GenreAdventure;
    public String GenreTPS;
    public String GenreFPS;
    public String GenreMMO;
    public String GenrePlatformer;
    public String GenreFighting;
    public String GenreSimulation;
    public String GenreArcade;
    public String GenreStrategy;
    public String GenreSports;
    public String GenrePuzzle;
    public String GenreMusic;
    public String GenreRacing;
    public String GenreHorror;
    public String GenreIntStory;
    public String Region;
    /**
     * Prices are raw text; nothing here turns them into numbers or links them to Region.
     */
    public String BasePrice;
    public String PlusPrice;
    public String SalePrice;
    public String LowestEverPrice;
    public String LowestEverPlusPrice;
    public String DiscPerc;
    public String ReleaseDate;
    public String LastDiscounted;
    public String DiscountedUntil;
    public String PSNID;
    public String ProductName;
    public String PPID;
    public String TrophyListURL;
    public String Rating;
    public String RatingDesc;
    public String IsDemoOrSoundtrack;
    public String Bronze;
    public String Silver;
    public String Gold;
    public String Platinum;
    public String Difficulty;
    public String HoursLow;
    public String HoursHigh;

    /**
     * These lower-case fields are kept apart from BasePrice, SalePrice and PlusPrice, and nothing
     * in this class keeps the two sets in step.
     */
    public String formattedBasePrice;
    public String formattedSalePrice;
    public String formattedPlusPrice;

    public String PSStoreURL;
    public String PlatPricesURL;

    /**
     * Error and API usage fields share the object with the game data; setting error neither clears
     * nor marks the other fields.
     */
    public String error;
    public String errorDesc;
    public String apiLimit;
    public String apiUsage;
    
}
