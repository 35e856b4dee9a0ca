/*
 * Holds one store game's id, name, classification, platforms, images, videos and a nested price.
 * It can be built from a JSON object whose entries are keyed by entity id, or filled from a
 * PlatPricesGame fetched through PlatPricesApi. The update chain runs update() to update(psnId) to
 * update(PlatPricesGame), using the id as the lookup slug. The last step replaces the price,
 * images, platforms and videos and stamps upTime.
 */
package ir.vallerix.models;

import ir.vallerix.JSONUtils;
import ir.vallerix.PlatPricesApi;
import ir.vallerix.ValleRixIO.StylishPrinter;
import ir.vallerix.games_repo.GameUpdateException;

import java.util.ArrayList;

import org.json.JSONObject;

public class PSNGame implements UpdatableGame
{
    /**
     * Stays null after the JSON constructor; only update(PlatPricesGame) sets it.
     */
    public String ppid = null;
    public String id;
    public String name;
    public String storeClassificationType="";
    public String storeClassificationDisplay="";
    public PSNGamePrice gamePrice;
    public ArrayList<String> platforms=new ArrayList<>();
    public ArrayList<String> images=new ArrayList<>();
    public ArrayList<String> videos=new ArrayList<>();
    /**
     * Milliseconds since the epoch of the last build or update; 0 for a game made with the empty
     * constructor.
     */
    public long upTime=0;

    public PSNGame(){}

    /**
     * The game entry is looked up by id, and its price is another entry of the same map, found
     * through the id held in the game's "price" object; a missing id, name or price key makes
     * org.json throw JSONException.
     */
    public PSNGame(JSONObject apolloObject,String id){
        JSONObject gameObject=apolloObject.getJSONObject(id);
        this.id=gameObject.getString("id");
        this.name=gameObject.getString("name");
        // Both classification fields keep their empty default unless the key holds a string.
        if(JSONUtils.hasString(gameObject,"storeDisplayClassification")){
            this.storeClassificationType=gameObject.getString("storeDisplayClassification");
        }
        if(JSONUtils.hasString(gameObject,"localizedStoreDisplayClassification")){
            this.storeClassificationDisplay=gameObject.getString("localizedStoreDisplayClassification");
        }
        if(gameObject.has("platforms")){
            JSONObject platformsObject=gameObject.getJSONObject("platforms");
            // Platform names come from the nested "json" array, and each element is cast to
            // String.
            platformsObject.getJSONArray("json").forEach(str->{
                platforms.add((String)str);
            });
        }
        String idPrice=gameObject.getJSONObject("price").getString("id");
        gamePrice=new PSNGamePrice(apolloObject,idPrice);

        this.upTime=System.currentTimeMillis();
    }

    @Override
    public void update() throws Exception {
        String psnId = getUpdateSlug();
        update(psnId);
    }

    @Override
    public void update(String psnId) throws Exception {
        // The game id is used as the PlatPrices lookup key.
        PlatPricesGame platPricesGame = PlatPricesApi.getPlatPricesGame(psnId);
        update(platPricesGame);
    }

    public void updateWithName(String gameSearchName) throws Exception {
        PlatPricesGame platPricesGame = PlatPricesApi.getPlatPricesGameWithName(gameSearchName);
        update(platPricesGame);
    }

    /**
     * The check runs before any field is touched, so a rejected record leaves this game unchanged.
     */
    public void update(PlatPricesGame platPricesGame) throws Exception {

        //name & id
        if(platPricesGame.PSNID==null || platPricesGame.formattedBasePrice==null){
            throw new GameUpdateException("PSNID Or Base Price Missed!");
        }
        // A game built from JSON keeps its own id and name; if either one is null, both are taken
        // from PlatPrices.
        if(this.id==null || this.name==null) {
            this.id = platPricesGame.PSNID;
            this.name = platPricesGame.GameName;
        }
        this.ppid = platPricesGame.PPID;

        //price
        this.gamePrice = new PSNGamePrice();
        this.gamePrice.basePrice = platPricesGame.formattedBasePrice;
        this.gamePrice.discountedPrice = platPricesGame.formattedSalePrice;
        // DiscPerc "25" gives "-25%" and discounted becomes true; null or "0" gives "", so
        // discounted is false.
        this.gamePrice.discountText = platPricesGame.DiscPerc!=null && !platPricesGame.DiscPerc.equals("0")?"-" + platPricesGame.DiscPerc + "%":"";

        if(this.gamePrice.discountText.isEmpty()) {
            this.gamePrice.discounted = false;
        }else{
            this.gamePrice.discounted = true;
        }
        this.gamePrice.alsoIncluded = new ArrayList<>();
        // For example, base "$59.99" with plus price "$39.99" adds "PLUS"; an equal or missing
        // plus price adds nothing.
        if(platPricesGame.formattedBasePrice!=null&&
                platPricesGame.formattedPlusPrice!=null&&
                        !platPricesGame.formattedBasePrice.equals(platPricesGame.formattedPlusPrice)){
            this.gamePrice.alsoIncluded.add("PLUS");
        }

        //images
        this.images=new ArrayList<>();
        // Images keep this order: main image, cover art, logo, then screenshots 1 to 9, with null
        // or empty ones skipped.
        if(platPricesGame.Img!=null && !platPricesGame.Img.isEmpty())
            images.add(platPricesGame.Img);
        if(platPricesGame.CoverArt!=null && !platPricesGame.CoverArt.isEmpty())
            images.add(platPricesGame.CoverArt);
        if(platPricesGame.LogoImg!=null && !platPricesGame.LogoImg.isEmpty())
            images.add(platPricesGame.LogoImg);
        if(platPricesGame.Screenshot1!=null && !platPricesGame.Screenshot1.isEmpty())
            images.add(platPricesGame.Screenshot1);
        if(platPricesGame.Screenshot2!=null && !platPricesGame.Screenshot2.isEmpty())
            images.add(platPricesGame.Screenshot2);
        if(platPricesGame.Screenshot3!=null && !platPricesGame.Screenshot3.isEmpty())
            images.add(platPricesGame.Screenshot3);
        if(platPricesGame.Screenshot4!=null && !platPricesGame.Screenshot4.isEmpty())
            images.add(platPricesGame.Screenshot4);
        if(platPricesGame.Screenshot5!=null && !platPricesGame.Screenshot5.isEmpty())
            images.add(platPricesGame.Screenshot5);
        if(platPricesGame.Screenshot6!=null && !platPricesGame.Screenshot6.isEmpty())
            images.add(platPricesGame.Screenshot6);
        if(platPricesGame.Screenshot7!=null && !platPricesGame.Screenshot7.isEmpty())
            images.add(platPricesGame.Screenshot7);
        if(platPricesGame.Screenshot8!=null && !platPricesGame.Screenshot8.isEmpty())
            images.add(platPricesGame.Screenshot8);
        if(platPricesGame.Screenshot9!=null && !platPricesGame.Screenshot9.isEmpty())
            images.add(platPricesGame.Screenshot9);

        //platform
        this.platforms = new ArrayList<>();
        // Platform flags are numeric strings: "1" adds "PS4", while "0", negative or non-numeric
        // values add nothing and raise no error.
        if(platPricesGame.IsPS4!=null && !platPricesGame.IsPS4.isEmpty()) {
            try {
                int ret = Integer.parseInt(platPricesGame.IsPS4);
                if (ret > 0) {
                    this.platforms.add("PS4");
                }
            }catch (Exception ignored){}
        }
        if(platPricesGame.IsPS5!=null && !platPricesGame.IsPS5.isEmpty()) {
            try {
                int ret = Integer.parseInt(platPricesGame.IsPS5);
                if (ret > 0) {
                    this.platforms.add("PS5");
                }
            }catch (Exception ignored){}
        }
        if(platPricesGame.IsVR!=null && !platPricesGame.IsVR.isEmpty()) {
            try {
                int ret = Integer.parseInt(platPricesGame.IsVR);
                if (ret > 0) {
                    this.platforms.add("VR");
                }
            }catch (Exception ignored){}
        }

        //videos
        this.videos = new ArrayList<>();
        // A non-empty preview video becomes the only entry in videos.
        if(!platPricesGame.PreviewVideo.isEmpty())
            this.videos.add(platPricesGame.PreviewVideo);

        this.upTime = System.currentTimeMillis();

        // The escape sequence makes the terminal show "Updated!" in bold green after the name and
        // id.
        System.out.print( this.name + " (" + this.id + "): ");
        StylishPrinter.println("Updated!", "\u001b[32;1m");
    }

    @Override
    public long getUpTime() {
        return upTime;
    }

    @Override
    public String getUpdateSlug() {
        return id;
    }

    public void print(){
        System.out.println("----------------");
        System.out.println("ID: " + id);
        System.out.println("Name: " + name);
        System.out.println("Classification: " + storeClassificationType +
                " - " + storeClassificationDisplay);
        // The platform header is printed only when at least one platform is known.
        if(platforms.size()>0){
            System.out.println("Platforms:");
            platforms.forEach(str->System.out.println("    " + str));
        }
        gamePrice.print();
        System.out.println("----------------\n");
    }

    public String getLink(){
        // The store URL is built from the id with a fixed en-us path.
        return "https://store.playstation.com/en-us/product/" + id + "/";
    }

    /**
     * Prices are kept as display strings, such as "$19.99" or "Free", and turned into numbers only
     * on request.
     */
    public static class PSNGamePrice{
        public String basePrice="";
        public String discountedPrice="";
        public String discountText="";
        public boolean discounted=false;
        public ArrayList<String> alsoIncluded=new ArrayList<>();

        PSNGamePrice(){}

        /**
         * Only basePrice is required; discountText being present is what marks the price as
         * discounted, whatever discountedPrice holds.
         */
        PSNGamePrice(JSONObject apolloObject,String id){
            JSONObject priceObject=apolloObject.getJSONObject(id);
            this.basePrice=priceObject.getString("basePrice");
            if(JSONUtils.hasString(priceObject,"discountedPrice")){
                this.discountedPrice=JSONUtils.getSafeString(priceObject,"discountedPrice");
            }
            if(JSONUtils.hasString(priceObject,"discountText")){
                this.discountText=JSONUtils.getSafeString(priceObject,"discountText");
                this.discounted=true;
            }
            // Service names in the upsell branding array are added to alsoIncluded.
            if(JSONUtils.hasObject(priceObject,"upsellServiceBranding")){
                JSONObject alsoObject=priceObject.getJSONObject("upsellServiceBranding");
                alsoObject.getJSONArray("json").forEach(str->{
                    alsoIncluded.add((String)str);
                });
            }
        }

        /**
         * "Free" in any letter case gives 0; otherwise the first character is dropped as a
         * currency sign, so "$19.99" gives 19.99. An empty or unparsable string such as
         * "$1,299.99" gives -1.
         */
        public double getBasePriceValue(){
            if(this.basePrice.toLowerCase().equals("free"))
                return 0;
            try{
                return Double.parseDouble(this.basePrice.substring(1));
            }catch (Exception ex){
                return -1;
            }
        }

        /**
         * Same rules as the base price; the default empty string gives -1, so an undiscounted
         * price reads as -1 here, not 0.
         */
        public double getDiscountedPriceValue(){
            if(this.discountedPrice.toLowerCase().equals("free"))
                return 0;
            try{
                return Double.parseDouble(this.discountedPrice.substring(1));
            }catch (Exception ex){
                return -1;
            }
        }

        /**
         * Reverses the "-N%" form made in update: "-25%" gives 25, and empty or unparsable text
         * gives 0.
         */
        public double getDiscountPercentValue(){
            if(this.discountText.isEmpty()) {
                return 0;
            }
            try{
                // strip the leading '-' and trailing '%'
                return Double.parseDouble(this.discountText.substring(1,this.discountText.length()-1));
            }catch (Exception ex){
                return 0;
            }
        }

        public void print(){
            System.out.println("Price:");
            System.out.println("    BasePrice: " + basePrice);
            // Discount lines are printed only when the discounted flag is set and the value is
            // non-empty.
            if(this.discounted && !this.discountedPrice.isEmpty())
                System.out.println("    DiscountedPrice: " + discountedPrice);
            if(this.discounted && !this.discountText.isEmpty())
                System.out.println("    DiscountText: " + discountText);
            if(alsoIncluded.size()>0){
                System.out.println("    Included:");
                alsoIncluded.forEach(str->System.out.println("        " + str));
            }
        }
    }
}
